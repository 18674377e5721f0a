package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Buttons are queued with addItem into parallel Vectors; build copies them into arrays, and draw
 * reads only the arrays. Numbers are stored as text and parsed back in build.
 */
public final class MenuButtonList {

	private Vector names;
	private Vector countTexts;
	private Vector normalImages;
	private Vector hoverImages;
	private Vector badgeImages;
	private Vector xPositionTexts;
	private Vector yPositionTexts;
	private String[] labels;
	private int[] counts;
	private Image[] images;
	private Image[] hoverImagesArray;
	private Image[] badgeImagesArray;
	private int[] xPositions;
	private int[] yPositions;
	/**
	 * Static, so every MenuButtonList shares one pointer position.
	 */
	private static int hitX;
	private static int hitY;
	/**
	 * "N/A" means no button is under the pointer.
	 */
	private String hoveredName = "N/A";
	public SoundPlayer callback;

	public MenuButtonList() {
		names  = new Vector();
		countTexts  = new Vector();
		normalImages  = new Vector();
		hoverImages = new Vector();
		badgeImages = new Vector();
		xPositionTexts  = new Vector();
		yPositionTexts  = new Vector();
		callback = new SoundPlayer(this);
	}

	public final void clear() {
		names.removeAllElements();
		countTexts.removeAllElements();
		normalImages.removeAllElements();
		hoverImages.removeAllElements();
		badgeImages.removeAllElements();
		xPositionTexts.removeAllElements();
		yPositionTexts.removeAllElements();
	}

	public final void addItem(String name, int itemCount, Image normalImage,
			Image hoverImage, Image badgeImage, int xPosition, int yPosition) 
	{
		names.addElement(name);
		// Count and position are kept as decimal text, e.g. 180 becomes "180" and build parses it
		// back to 180.
		countTexts.addElement(new StringBuffer().append(itemCount).toString());
		normalImages.addElement(normalImage);
		hoverImages.addElement(hoverImage);
		badgeImages.addElement(badgeImage);
		xPositionTexts.addElement(new StringBuffer().append(xPosition).toString());
		yPositionTexts.addElement(new StringBuffer().append(yPosition).toString());
	}

	public final void build() {
		// build returns early only when a name or image list and a position list are both empty.
		// draw needs build to have run at least once, or labels is null.
		if ((names.size() == 0 || normalImages.size() == 0 || hoverImages.size() == 0)
				&& (xPositionTexts.size() == 0 || yPositionTexts.size() == 0))
		{
			return;
		}
		else
		{
			labels = new String[names.size()];
			counts = new int[countTexts.size()];
			images = new Image[normalImages.size()];
			hoverImagesArray = new Image[hoverImages.size()];
			badgeImagesArray = new Image[badgeImages.size()];
			xPositions = new int[xPositionTexts.size()];
			yPositions = new int[yPositionTexts.size()];
			
			// addItem grows all Vectors together, so one index addresses the same button in every
			// array.
			for (int index = 0; index < names.size(); index = index + 1) {
				labels[index] = (String) names.elementAt(index);
				counts[index] = Integer.parseInt(countTexts.elementAt(index).toString());
				images[index] = (Image) normalImages.elementAt(index);
				hoverImagesArray[index] = (Image) hoverImages.elementAt(index);
				badgeImagesArray[index] = (Image) badgeImages.elementAt(index);
				xPositions[index] = Integer.parseInt(xPositionTexts.elementAt(index).toString());
				yPositions[index] = Integer.parseInt(yPositionTexts.elementAt(index).toString());
			}
		}
	}

	public final void draw(Graphics g) {
		for (int index = 0; index < labels.length; index = index + 1) 
		{
			// Strict bounds around the image centred on its position. An image 100 wide at x = 180
			// is hit for x from 131 to 229.
			if (hitX > xPositions[index] - images[index].getWidth() / 2
					&& hitX < xPositions[index] + images[index].getWidth() / 2
					&& hitY > yPositions[index] - images[index].getHeight() / 2
					&& hitY < yPositions[index] + images[index].getHeight() / 2)
			{
				// The hovered name is set only here, so it reflects the last draw, not the last
				// pointer event.
				hoveredName = labels[index];
				g.drawImage(images[index], xPositions[index],
						yPositions[index], Graphics.VCENTER | Graphics.HCENTER);
				// The badge is optional. It sits just left of the button and is centred vertically
				// on it.
				if (badgeImagesArray[index] != null)
				{
					g.drawImage(
							badgeImagesArray[index],
							xPositions[index] - images[index].getWidth() / 2
									- badgeImagesArray[index].getWidth(),
							yPositions[index] - badgeImagesArray[index].getHeight() / 2,
							Graphics.TOP | Graphics.LEFT);
				}
			} 
			else
			{
				g.drawImage(hoverImagesArray[index], xPositions[index], yPositions[index],
						Graphics.VCENTER | Graphics.HCENTER);
				
				if (badgeImagesArray[index] != null)
				{
					g.drawImage(
							badgeImagesArray[index],
							xPositions[index] - hoverImagesArray[index].getWidth() / 2
									- badgeImagesArray[index].getWidth(),
							yPositions[index] - badgeImagesArray[index].getHeight() / 2,
							Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}

	public final void setPointer(int posX, int posY) {
		// Clears the hovered name until the next draw finds a button under the new point.
		hoveredName = "N/A";
		hitX = posX;
		hitY = posY;
	}

	public final void clearHover() {
		hoveredName = "N/A";
	}

	public final void resetPointer() {
		hitX = -10;
		hitY = -10;
		hoveredName = "N/A";
	}

	public final String getHovered() {
		return hoveredName;
	}

}
