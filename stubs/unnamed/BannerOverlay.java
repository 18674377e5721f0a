// Stand-in for the ad banner SDK, which is not part of this project: it shows no ads and reaches
// no server. It keeps the screen, area and colours it is given and paints a plain bar.
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class BannerOverlay {
	private static MIDlet midlet;
	private static Displayable screen;
	private static int width, height, x, y, popupX, popupY, screenWidth, screenHeight;
	private static int backgroundColor, borderColor, textColor;
	private static boolean pressed, popupPressed;

	public BannerOverlay(MIDlet owner, Object listener) {
		midlet = owner;
	}

	public static boolean isEnabled() {
		return true;
	}

	public static void show(Displayable displayable) {
		screen = displayable;
		Display.getDisplay(midlet).setCurrent(displayable);
	}

	public static Displayable getScreen() {
		return screen;
	}

	public static void setBounds(int areaWidth, int areaHeight, int posX, int posY) {
		width = areaWidth;
		height = areaHeight;
		setPosition(posX, posY);
	}

	public static void setScreenSize(int screenW, int screenH) {
		screenWidth = screenW;
		screenHeight = screenH;
	}

	public static void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public static void setBorderColor(int color) {
		borderColor = color;
	}

	public static void setTextColor(int color) {
		textColor = color;
	}

	public static void setPosition(int posX, int posY) {
		x = posX;
		y = posY;
	}

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}

	public static void setPopupPosition(int posX, int posY) {
		popupX = posX;
		popupY = posY;
	}

	public static int getPopupX() {
		return popupX;
	}

	public static int getPopupY() {
		return popupY;
	}

	public static void setPressed(boolean value) {
		pressed = value;
	}

	public static void setPopupPressed(boolean value) {
		popupPressed = value;
	}

	/** The banner: a plain bar from the top of the screen down to getY(). */
	public static void paint(Graphics g) {
		g.setColor(backgroundColor);
		g.fillRect(0, 0, width, y);
		g.setColor(borderColor);
		g.drawRect(0, 0, width - 1, y - 1);
	}

	public static void paintPopup(Graphics g) {
	}

	public static void click() {
	}

	public void stop() {
	}
}
