/*
 * Keeps a list of image buttons. addItem appends one entry to seven parallel Vectors, build copies
 * them into arrays, and draw paints each button centred on its point. The button whose bounds
 * contain the last pointer position gets its selected image. The pointer position is static and
 * shared by all instances. The intended order is clear, addItem for each button, build, then
 * setPointer and draw before getHovered reads the label that draw found.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuButtonList {

	/**
	 * Parallel lists: index i in every Vector describes the same button. They stay in step because
	 * addItem adds to each one.
	 */
	private Vector names;
	private Vector countTexts;
	private Vector selectedImages;
	private Vector unselectedImages;
	private Vector badgeImages;
	/**
	 * Positions and counts are kept as decimal strings and parsed back to int in build.
	 */
	private Vector xPositionTexts;
	private Vector yPositionTexts;
	private String[] labels;
	private int[] counts;
	private Image[] selectedImagesArray;
	private Image[] unselectedImagesArray;
	private Image[] badgeImagesArray;
	private int[] xPositions;
	private int[] yPositions;
	/**
	 * Static, so a pointer set through one list is seen by every list.
	 */
	private static int hitX;
	private static int hitY;
	/**
	 * Label of the button under the pointer at the last draw, or "N/A" when there is none.
	 */
	private String hoveredName = "N/A";
	public SoundPlayer soundPlayer;

	public MenuButtonList() {
		names  = new Vector();
		countTexts  = new Vector();
		selectedImages  = new Vector();
		unselectedImages = new Vector();
		badgeImages = new Vector();
		xPositionTexts  = new Vector();
		yPositionTexts  = new Vector();
		// The sound player is created with this list and reached through it by other screens.
		soundPlayer = new SoundPlayer(this);
	}

	public final void clear() {
		names.removeAllElements();
		countTexts.removeAllElements();
		selectedImages.removeAllElements();
		unselectedImages.removeAllElements();
		badgeImages.removeAllElements();
		xPositionTexts.removeAllElements();
		yPositionTexts.removeAllElements();
	}

	public final void addItem(String name, int itemCount, Image selectedImage,
			Image unselectedImage, Image badgeImage, int xPosition, int yPosition) 
	{
		names.addElement(name);
		countTexts.addElement(String.valueOf(itemCount));
		selectedImages.addElement(selectedImage);
		unselectedImages.addElement(unselectedImage);
		badgeImages.addElement(badgeImage);
		xPositionTexts.addElement(String.valueOf(xPosition));
		yPositionTexts.addElement(String.valueOf(yPosition));
	}

	public final void build() {
		// Returns early only when one of the name or image lists and one of the position lists are
		// empty, as after clear with no new items. The arrays from the previous build then stay in
		// use.
		if ((names.size() == 0 || selectedImages.size() == 0 || unselectedImages.size() == 0)
				&& (xPositionTexts.size() == 0 || yPositionTexts.size() == 0))
		{
			return;
		}
		else
		{
			labels = new String[names.size()];
			counts = new int[countTexts.size()];
			selectedImagesArray = new Image[selectedImages.size()];
			unselectedImagesArray = new Image[unselectedImages.size()];
			badgeImagesArray = new Image[badgeImages.size()];
			xPositions = new int[xPositionTexts.size()];
			yPositions = new int[yPositionTexts.size()];
			
			// Indexes every array by names.size(), relying on all the lists having equal length.
			for (int index = 0; index < names.size(); index = index + 1) {
				labels[index] = (String) names.elementAt(index);
				counts[index] = Integer.parseInt(countTexts.elementAt(index).toString());
				selectedImagesArray[index] = (Image) selectedImages.elementAt(index);
				unselectedImagesArray[index] = (Image) unselectedImages.elementAt(index);
				badgeImagesArray[index] = (Image) badgeImages.elementAt(index);
				xPositions[index] = Integer.parseInt(xPositionTexts.elementAt(index).toString());
				yPositions[index] = Integer.parseInt(yPositionTexts.elementAt(index).toString());
			}
		}
	}

	public final void draw(Graphics g) {
		// Requires build to have run at least once, since the arrays start as null.
		for (int index = 0; index < labels.length; index = index + 1) 
		{
			// Strict hit test on the selected image's size centred on the point. For example, x
			// 180 and width 100 select only for 130 < hitX < 230.
			if (hitX > xPositions[index] - selectedImagesArray[index].getWidth() / 2
					&& hitX < xPositions[index] + selectedImagesArray[index].getWidth() / 2
					&& hitY > yPositions[index] - selectedImagesArray[index].getHeight() / 2
					&& hitY < yPositions[index] + selectedImagesArray[index].getHeight() / 2)
			{
				hoveredName = labels[index];
				g.drawImage(selectedImagesArray[index], xPositions[index],
						yPositions[index], Graphics.VCENTER | Graphics.HCENTER);
				if (badgeImagesArray[index] != null)
				{
					// The badge sits just left of the button's left edge, vertically centred. With
					// x 180, width 100 and badge width 20, it is drawn from x 110.
					g.drawImage(
							badgeImagesArray[index],
							xPositions[index] - selectedImagesArray[index].getWidth() / 2
									- badgeImagesArray[index].getWidth(),
							yPositions[index] - badgeImagesArray[index].getHeight() / 2,
							Graphics.TOP | Graphics.LEFT);
				}
			} 
			else
			{
				g.drawImage(unselectedImagesArray[index], xPositions[index], yPositions[index],
						Graphics.VCENTER | Graphics.HCENTER);
				
				if (badgeImagesArray[index] != null)
				{
					g.drawImage(
							badgeImagesArray[index],
							xPositions[index] - unselectedImagesArray[index].getWidth() / 2
									- badgeImagesArray[index].getWidth(),
							yPositions[index] - badgeImagesArray[index].getHeight() / 2,
							Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}

	public final void setPointer(int posX, int posY) {
		// Clearing the label here means getHovered only reports a hit once draw has run with the
		// new position.
		hoveredName = "N/A";
		hitX = posX;
		hitY = posY;
	}

	public final void clearHover() {
		hoveredName = "N/A";
	}

	public final void resetPointer() {
		// -10,-10 lies left of and above the screen, so the next draw selects no button unless one
		// extends past the top-left corner.
		hitX = -10;
		hitY = -10;
		hoveredName = "N/A";
	}

	public final String getHovered() {
		return hoveredName;
	}

}
