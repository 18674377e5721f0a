/*
 * Full-screen canvas that draws the options background with a "Tap To Continue" prompt. When a
 * touch is released inside the screen, it starts whichever level option GameLevel's static flags
 * mark as selected. It then passes the level to its owner's show method.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TapToContinueCanvas extends Canvas {
  private GameLevel level;
  private static Font font;
  /**
   * Both coordinates start at -100, outside the screen, until the first touch stores real values.
   */
  private int pointerX = -100;
  private int pointerY = -100;

  static {
    font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, 
        Font.SIZE_LARGE);
  }
  
  public TapToContinueCanvas(GameLevel gameLevel) {
    this.setFullScreenMode(true);
    this.level = gameLevel;
  }

  protected void paint(Graphics g) {
    g.setColor(0);
    g.fillRect(0, 0, this.getWidth(), this.getHeight());
    // The value 255 in 0xRRGGBB form is pure blue, so the prompt text is drawn in blue.
    g.setColor(255);
    g.drawImage(ImageAssets.optionsBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
    g.setFont(font);
    // An anchor of 0 is treated as TOP | LEFT, so the text's top-left corner sits at a quarter of
    // the width and half of the height.
    g.drawString("Tap To Continue", this.getWidth()/4, this.getHeight()/2, 0);
    
  }

  protected void pointerPressed(int x, int y) {
    pointerX = x;
    pointerY = y;
  }

  protected void pointerReleased(int x, int y) {
    pointerX = x;
    pointerY = y;
    // The bounds are strict: on a screen 240 wide, a release at x 0 or x 240 is ignored while x
    // 120 is accepted.
    if (pointerX > 0 && pointerX < this.getWidth()
        && pointerY > 0 && pointerY < this.getHeight()) {
      // Start whichever option is selected, then show the level screen.
      if(GameLevel.firstOptionSelected){
        // The flags are checked in order, so if several are set the first one wins; with none set,
        // the release only repaints.
        this.level.startFirstOption();
        this.level.owner.show(this.level);
      }else
      if(GameLevel.secondOptionSelected){
        this.level.startSecondOption();
        this.level.owner.show(this.level);
      }else
      if(GameLevel.thirdOptionSelected){
        this.level.startThirdOption();
        this.level.owner.show(this.level);
      }
      }
    this.repaint();
  }

  protected void pointerDragged(int x, int y) {
  }

}
