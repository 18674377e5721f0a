package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The help text: a new line starts at each '>', each line is wrapped to the width, and a drag
 * scrolls the text no further than its ends.
 */
public final class CardGrid {
	private static final int MARGIN = 10;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	private Vector lines = new Vector();
	private int height;
	private int scrollY;
	private int lastY;

	public CardGrid(String text, int width, int height) {
		this.height = height;
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf('>', start);
			if (end < 0)
				end = text.length();
			String line = text.substring(start, end);
			// Breaks at the last space that fits, or mid-word when none does.
			while (font.stringWidth(line) > width - 2 * MARGIN) {
				int fit = line.length() - 1;
				while (fit > 1 && font.stringWidth(line.substring(0, fit)) > width - 2 * MARGIN)
					fit--;
				int space = line.lastIndexOf(' ', fit);
				if (space > 0 && line.substring(0, space).trim().length() > 0)
					fit = space;
				lines.addElement(line.substring(0, fit));
				line = line.substring(fit).trim();
			}
			lines.addElement(line);
			start = end + 1;
		}
	}

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.setFont(font);
		// The text starts below the banner, as far down as GameCanvas lifts its back button.
		int top = MARGIN + GameCanvas.bottomMargin - scrollY;
		for (int i = 0; i < lines.size(); i++)
			g.drawString((String) lines.elementAt(i), MARGIN, top + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	public void pointerPressed(int x, int y) {
		lastY = y;
	}

	public void pointerDragged(int x, int y) {
		int bottom = Math.max(0, 2 * MARGIN + GameCanvas.bottomMargin + lines.size() * font.getHeight() - height);
		scrollY = Math.min(bottom, Math.max(0, scrollY + lastY - y));
		lastY = y;
	}

	public void pointerReleased(int x, int y) {
	}
}
