/*
 * Taps through the main menu, the options, help, reset, the level choice and exit on the emulated
 * game. The screen is read by the colours expected of the button images at their centres. Each
 * test starts from the main menu, but stored scores and the sound and vibration settings carry
 * over between tests. One test paints CardGrid straight onto a 360 by 100 off-screen image and
 * finds its text rows by their white pixels.
 */
package app;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The main menu, the options, help, reset, the level choice and exit, tapped as a player would. */
public class MenuTest {
	private StartMidlet midlet;

	@Before
	public void showMainMenu() throws Exception {
		midlet = Emulator.midlet == null ? Emulator.start() : Emulator.midlet;
		midlet.showStartScreen();
		Emulator.settle();
	}

	@Test
	public void mainMenuButtonShowsItsOtherImageUnderThePointerAndOpensItsScreen() throws Exception {
		// Pressing without releasing shows the selected image of the button under the pointer. The
		// release then opens that button's screen.
		assertEquals(0x2E8B57, Emulator.pixel(180, 260));
		Emulator.display().pointerPressed(180, 260);
		Emulator.settle();
		assertEquals(0x7CFC00, Emulator.pixel(180, 260));
		Emulator.display().pointerReleased(180, 260);
		Emulator.settle();
		assertSame(midlet.controller, Emulator.current());
		Emulator.tap(180, 420); // Main Menu
		assertSame(midlet.menuScreen, Emulator.current());
		Emulator.tap(180, 340); // Options
		assertSame(midlet.controller, Emulator.current());
		assertEquals(0xD2691E, Emulator.pixel(180, 400)); // Reset
	}

	@Test
	public void soundAndVibrationSwitchAndShowTheirValue() throws Exception {
		// Opens the options; the test assumes sound and vibration start on.
		Emulator.tap(180, 340);
		assertTrue(midlet.controller.soundOn);
		Emulator.tap(180, 160);
		assertFalse(midlet.controller.soundOn);
		// Each switch rebuilds the options list, so the button shows the new value at once.
		assertEquals(0x696969, Emulator.pixel(180, 160)); // Sound Off
		Emulator.tap(180, 240);
		assertFalse(midlet.controller.vibrationOn);
		assertEquals(0x505050, Emulator.pixel(180, 240)); // Vibration Off
		Emulator.tap(180, 160);
		Emulator.tap(180, 240);
		assertTrue(midlet.controller.soundOn);
		assertTrue(midlet.controller.vibrationOn);
		assertEquals(0x228B22, Emulator.pixel(180, 160)); // Sound On
		Emulator.tap(180, 480);
		assertSame(midlet.menuScreen, Emulator.current());
	}

	@Test
	public void helpShowsTheTextAndItsBackButtonReturnsToOptions() throws Exception {
		Emulator.tap(180, 340);
		Emulator.tap(180, 320);
		assertSame(midlet.gameCanvas, Emulator.current());
		assertTrue("white text", textRows(Emulator.screen(), 640)[0] >= 0);
		// The help screen's back button.
		Emulator.tap(320, 550);
		assertSame(midlet.controller, Emulator.current());
		assertEquals(0x228B22, Emulator.pixel(180, 160)); // the options again
	}

	@Test
	public void helpTextSplitsAtEachMarkAndScrollsNoFurtherThanItsEnds() {
		// Twenty one-character parts give twenty lines, far taller than the 100-pixel grid.
		String text = "X";
		for (int i = 0; i < 19; i++)
			text += ">X";
		CardGrid grid = new CardGrid(text, 360, 100);
		grid.pointerPressed(20, 90);
		// Dragging up by 2090 pixels is clamped at the bottom limit. That puts the last line's
		// lower edge at 10 + bottomMargin + 20h - (20 + bottomMargin + 20h - 100) = 90.
		grid.pointerDragged(20, -2000);
		int[] rows = textRows(paint(grid), 100);
		assertTrue("the last line ends near the bottom", rows[1] > 70 && rows[1] < 100);
		assertTrue("one line for each part", rows[2] >= 4);
		grid.pointerPressed(20, 10);
		// Dragging down clamps scrollY to 0, so the first line starts again at 10 + bottomMargin.
		grid.pointerDragged(20, 4000);
		rows = textRows(paint(grid), 100);
		assertTrue("the first line starts near the top", rows[0] >= 10 + GameCanvas.bottomMargin && rows[0] < 20 + GameCanvas.bottomMargin);
	}

	private static Image paint(CardGrid grid) {
		Image image = Image.createImage(360, 100);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 360, 100);
		grid.paint(g);
		return image;
	}

	/** The first and the last row with white in it, and how many bands of such rows there are. */
	private static int[] textRows(Image image, int height) {
		// rows holds the first white row, the last white row and the band count; -1 means no white
		// row has been found yet.
		int[] rows = { -1, -1, 0 };
		for (int y = 0; y < height; y++)
			for (int x = 0; x < 360; x++)
				if (Emulator.pixel(image, x, y) == 0xFFFFFF) {
					// A new band starts when at least one row without white lies between this row
					// and the last white row, so white rows 12 to 20 and 30 to 38 count as two
					// bands.
					if (rows[1] < y - 1)
						rows[2]++;
					if (rows[0] < 0)
						rows[0] = y;
					rows[1] = y;
					// One white pixel settles the row, so the scan moves on to the next row.
					break;
				}
		return rows;
	}

	@Test
	public void resetYesDeletesEveryScoreAndNoKeepsThem() throws Exception {
		// One score goes into each store, so both No and Yes have something to act on.
		midlet.easyScoreStore.saveScore(40);
		midlet.mediumScoreStore.saveScore(50);
		midlet.hardScoreStore.saveScore(60);
		Emulator.tap(180, 340);
		Emulator.tap(180, 400);
		assertEquals(0xCC6600, Emulator.pixel(180, 200)); // the warning
		Emulator.tap(180, 440); // No
		midlet.hardScoreStore.loadScores();
		assertEquals(1, HardScoreStore.scores.length);
		Emulator.tap(180, 400);
		Emulator.tap(180, 360); // Yes
		midlet.easyScoreStore.loadScores();
		midlet.mediumScoreStore.loadScores();
		midlet.hardScoreStore.loadScores();
		// Yes empties all three stores and returns to the options.
		assertEquals(0, EasyScoreStore.scores.length + RecordStorage.recordScores.length + HardScoreStore.scores.length);
		assertEquals(0x228B22, Emulator.pixel(180, 160)); // back in the options
	}

	@Test
	public void levelChoiceOpensTapToContinueForTheChosenLevel() throws Exception {
		Emulator.tap(180, 260);
		Emulator.tap(180, 180);
		assertTrue(Emulator.current() instanceof TapToContinueCanvas);
		assertTrue(GameLevel.firstOptionSelected);
		assertFalse(GameLevel.secondOptionSelected || GameLevel.thirdOptionSelected);
	}

	@Test
	public void aLevelIsLockedUntilTheOneBeforeHasAScore() throws Exception {
		Emulator.tap(180, 340);
		Emulator.tap(180, 400);
		// The reset removes every score, so Medium and Hard both start locked.
		Emulator.tap(180, 360); // reset: no scores
		Emulator.tap(180, 480);
		Emulator.tap(180, 260);
		assertEquals(0xFFD700, Emulator.pixel(64, 260)); // the lock beside Medium
		// Taps on locked Medium and then locked Hard leave the level choice on screen.
		Emulator.tap(180, 260);
		Emulator.tap(180, 340);
		assertSame(midlet.controller, Emulator.current());
		midlet.easyScoreStore.saveScore(30);
		// The locks are worked out only when the level choice is filled, so the test leaves
		// through the main menu and comes back.
		Emulator.tap(180, 420);
		Emulator.tap(180, 260);
		assertEquals(0xFFD700, Emulator.pixel(64, 340)); // Hard still locked
		assertNotEquals(0xFFD700, Emulator.pixel(64, 260)); // Medium free
		Emulator.tap(180, 340);
		assertSame(midlet.controller, Emulator.current());
		Emulator.tap(180, 260);
		assertTrue(Emulator.current() instanceof TapToContinueCanvas);
		assertTrue(GameLevel.secondOptionSelected);
	}

	@Test
	public void exitSavesTheSettingsThatTheNextStartRestores() throws Exception {
		Emulator.tap(180, 340);
		Emulator.tap(180, 160); // sound off
		Emulator.tap(180, 480);
		Emulator.display().pointerPressed(180, 420);
		Emulator.settle();
		Emulator.display().pointerReleased(180, 420); // Exit
		// Waits up to five seconds for the emulator to drop the ended game.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
			Thread.sleep(50);
		assertNotSame("the game has ended", midlet, MIDletBridge.getCurrentMIDlet());
		// Restarts the game inside the running emulator, which makes a new controller that reads
		// its settings from the new midlet.
		midlet = Emulator.start();
		assertFalse(midlet.controller.soundOn);
		assertTrue(midlet.controller.vibrationOn);
		// Only the in-memory value is set back, so the later tests start with sound on.
		midlet.controller.soundOn = true;
	}
}
