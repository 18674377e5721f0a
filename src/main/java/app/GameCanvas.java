/*
 * Full-screen canvas that shows the help text through a CardGrid, a back button and, when enabled,
 * a banner overlay painted on top. Touch handlers store the pointer position, pass it to the
 * CardGrid and repaint. paint then decides from that position whether the back button is pressed,
 * and pointerReleased acts on that flag, so a press must be painted before its release counts.
 * Banner state lives in the static BannerOverlay methods. The static bottomMargin set in
 * showNotify lifts the back button above the banner.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.BannerOverlay;

public final class GameCanvas extends Canvas
{

	/**
	 * Supplies the midlet, its menu screen and the state change used when leaving this screen.
	 */
	private GameController controller;
	private String helpText = " >     * You can select the difficulty level of your game \u2013 Easy, Medium, & Hard. >    >     * Tap a card to see the image beneath, now you need to find its exact match. >    >     * Your game will be time bound,you need to find all the card pairs before you run out of time. >    >     * You can use hints to see all the cards at once for 5 seconds, your timer will stop during these 5 seconds. >    >     * Number of cards will increase with increasing difficulty levels.";
	private CardGrid cardGrid;
	private int canvasWidth;
	private int canvasHeight;
	/**
	 * Static offset that raises the back button; showNotify sets it each time the canvas becomes
	 * visible.
	 */
	public static int bottomMargin;
	private boolean backPressed;
	/**
	 * Last pointer position. After a release it is moved to -10,-10, so the next paint finds no
	 * press on the back button.
	 */
	private int pointerX;
	private int pointerY;
	public GameCanvas(GameController gamecontroller)
	{
		setFullScreenMode(true);
		controller = gamecontroller;
		cardGrid = new CardGrid(helpText, getWidth(), getHeight());
		canvasWidth = getWidth();
		canvasHeight = getHeight();
		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	}

	public final void paint(Graphics g)
	{
		// Help content is drawn only when the width is 360 or the height is 640; any other size
		// gets only a black screen.
		if(getWidth() == 360 || getHeight() == 640)
		{
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			System.out.println("---------Help--------------");
			cardGrid.paint(g);
			// Back button hit box: the image's bounds at the right edge, raised 20 pixels plus
			// bottomMargin. backPressed is kept so the release can act on it.
			if(pointerX > canvasWidth - ImageAssets.backUnselected.getWidth() && pointerX < canvasWidth && pointerY > canvasHeight - ImageAssets.backUnselected.getHeight() - 20 - bottomMargin && pointerY < canvasHeight - 20 - bottomMargin)
			{
				backPressed = true;
				g.drawImage(ImageAssets.backUnselected, canvasWidth - ImageAssets.backUnselected.getWidth(), canvasHeight - ImageAssets.backUnselected.getHeight() - 20 - bottomMargin, Graphics.TOP | Graphics.LEFT);
			} else
			{
				backPressed = false;
				g.drawImage(ImageAssets.backSelected, canvasWidth - ImageAssets.backSelected.getWidth(), canvasHeight - ImageAssets.backSelected.getHeight() - 20 - bottomMargin, Graphics.TOP | Graphics.LEFT);
			}
			if(BannerOverlay.isEnabled())
			{
				// After the bounds are set, the banner's and the popup's Y are each clamped to at
				// most 50 on every paint.
				BannerOverlay.setBounds(canvasWidth, canvasHeight, 0, canvasHeight - 2);
				if(BannerOverlay.getY() > 50)
				{
					BannerOverlay.setPosition(BannerOverlay.getX(), 50);
				}
				if(BannerOverlay.getPopupY() > 50)
				{
					BannerOverlay.setPopupPosition(BannerOverlay.getPopupX(), 50);
				}
				g.setClip(0, 0, canvasWidth, canvasHeight);
				BannerOverlay.paint(g);
				BannerOverlay.paintPopup(g);
			}
		} else
		{
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255, 255, 255);
		}
	}

	public final void pointerDragged(int posX, int posY)
	{
		pointerX = posX;
		pointerY = posY;
		cardGrid.pointerDragged(pointerX, pointerY);
		repaint();
	}

	public final void pointerReleased(int posX, int posY)
	{
		pointerX = posX;
		pointerY = posY;
		if(backPressed)
		{
			backPressed = false;
			// The menu's buttons are cleared before the state change, and then the controller is
			// made the current screen again.
			controller.midlet.menuScreen.buttonList.clear();
			controller.setState(1);
			controller.midlet.display.setCurrent(controller.midlet.controller);
		}
		// A release inside the screen width and above the banner's Y counts as a banner click.
		// Both banner pressed flags are then cleared, but only for releases in that area.
		if(pointerX > 0 && pointerX < getWidth() && pointerY > 0 && pointerY < BannerOverlay.getY())
		{
			if(BannerOverlay.isEnabled())
			{
				BannerOverlay.click();
			}
			BannerOverlay.setPressed(false);
			BannerOverlay.setPopupPressed(false);
		}
		cardGrid.pointerReleased(pointerX, pointerY);
		pointerX = -10;
		pointerY = -10;
	}

	public final void pointerPressed(int posX, int posY)
	{
		pointerX = posX;
		pointerY = posY;
		if(BannerOverlay.isEnabled())
		{
			if(pointerX > 0 && pointerX < getWidth() && pointerY > 0 && pointerY < BannerOverlay.getY())
			{
				if(BannerOverlay.isEnabled())
				{
					BannerOverlay.setPressed(true);
				}
			} else
			{
				BannerOverlay.setPressed(false);
			}
		}
		cardGrid.pointerPressed(pointerX, pointerY);
		repaint();
	}

	protected final void showNotify()
	{
		if(BannerOverlay.isEnabled())
		{
			// A 50-pixel margin while the banner is enabled; the back button is drawn that much
			// higher.
			bottomMargin = 50;
		} else
		{
			bottomMargin = 0;
		}
	}
    protected final void hideNotify() {}
}
