package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The main menu: Play, Options and Exit. Its MenuButtonList is the one list that every screen
 * with buttons fills when it comes up.
 */
public final class GameScreen extends Canvas {
	public MenuButtonList buttonList;
	private StartMidlet midlet;

	public GameScreen(StartMidlet startMidlet) {
		setFullScreenMode(true);
		midlet = startMidlet;
		buttonList = new MenuButtonList();
		new Timer().schedule(new RepaintTask(this), 0, 100);
	}

	protected void showNotify() {
		// The images are loaded after this screen is made, so the buttons are added here.
		buttonList.clear();
		buttonList.addItem("Play", 0, ImageAssets.playButtonSelected, ImageAssets.playButtonUnselected, null, 180, 260);
		buttonList.addItem("Options", 0, ImageAssets.optionSelected, ImageAssets.optionUnselected, null, 180, 340);
		buttonList.addItem("Exit", 0, ImageAssets.exitSelected, ImageAssets.exitUnselected, null, 180, 420);
		buttonList.build();
	}

	protected void paint(Graphics g) {
		g.drawImage(ImageAssets.optionsBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
		buttonList.draw(g);
	}

	protected void pointerPressed(int x, int y) {
		buttonList.setPointer(x, y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		String name = midlet.controller.tappedButton();
		if (name.equals("Play") || name.equals("Options")) {
			midlet.controller.changeState(name.equals("Play") ? 0 : 1);
			midlet.controller.show(midlet.controller);
		} else if (name.equals("Exit")) {
			midlet.stopBanner();
			midlet.destroyApp(true);
		}
	}
}
