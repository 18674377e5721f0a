/*
 * Plays Easy, and through Next Level also Medium and Hard, on the game running in the headless
 * emulator. The board is checked both through GameLevel's fields and through the colours painted
 * at each card's centre. Each test starts a fresh Easy level from the main menu. GameLevel's state
 * is static and shared by all tests, so the teardown times out any level still in play.
 */
package app;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Levels started from the level choice, cards tapped on the real GameLevel, ticked by its own timer. */
public class CardGameTest {
	private StartMidlet midlet;
	private GameLevel level;

	@Before
	public void startEasy() throws Exception {
		// The emulator is started once and then reused by later tests, including those in
		// MenuTest.
		midlet = Emulator.midlet == null ? Emulator.start() : Emulator.midlet;
		midlet.showStartScreen();
		Emulator.settle();
		// Play and Easy sit at these points on the main menu and on the level choice.
		Emulator.tap(180, 260); // Play
		Emulator.tap(180, 180); // Easy
		level = continueToLevel();
	}

	@After
	public void endTheLevel() throws Exception {
		// A level in play has no way out but its end: time it out so its timer stops.
		if (GameLevel.timerRunning && !GameLevel.levelFailed) {
			// Zeroing easyTimeLeft ends the level in any mode, since GameLevel.start notes that
			// any of the three counters reaching 0 fails the level.
			GameLevel.easyTimeLeft = 0;
			assertTrue(Emulator.waitFor(() -> GameLevel.levelFailed));
		}
	}

	private GameLevel continueToLevel() throws Exception {
		assertTrue(Emulator.current() instanceof TapToContinueCanvas);
		// The cast below fails if anything but the level is shown after this tap.
		Emulator.tap(180, 320);
		return (GameLevel) Emulator.current();
	}

	private int columns() {
		return level.faces.length;
	}

	private int rows() {
		return level.faces[0].length;
	}

	private void tapCard(int column, int row) throws Exception {
		// Taps a card's centre. On the 360-pixel screen columns step by 80 and rows by 100, so
		// column 0 of three is tapped at x 100 and row 0 at y 155.
		Emulator.tap((360 - columns() * 80) / 2 + 40 + column * 80, 155 + row * 100);
	}

	private int cardColour(int column, int row) throws Exception {
		return Emulator.pixel((360 - columns() * 80) / 2 + 40 + column * 80, 155 + row * 100);
	}

	/** Finds the card after (column, row) with the face of that card, or with another face. */
	private int[] findCard(int column, int row, boolean sameFace) {
		// Scans column by column and skips the card itself and every removed card. It returns null
		// when no card qualifies. When called on a removed card with sameFace false, any remaining
		// card qualifies, since no card left has face -1.
		for (int c = 0; c < columns(); c++)
			for (int r = 0; r < rows(); r++)
				if ((c != column || r != row) && level.faces[c][r] >= 0
						&& (level.faces[c][r] == level.faces[column][row]) == sameFace)
					return new int[] { c, r };
		return null;
	}

	private void findAllPairs() throws Exception {
		for (int c = 0; c < columns(); c++)
			for (int r = 0; r < rows(); r++)
				if (level.faces[c][r] >= 0) {
					// Each face is on exactly two cards, so twin is never null while this card is
					// still on the board.
					int[] twin = findCard(c, r, true);
					tapCard(c, r);
					tapCard(twin[0], twin[1]);
					// Touch stays off until the pair is resolved, so without this wait the next
					// tap would be ignored.
					assertTrue(Emulator.waitFor(() -> !level.matchPending));
				}
	}

	@Test
	public void tapToContinueStartsEasyWithShuffledPairsAndARunningClock() throws Exception {
		assertEquals(3, columns());
		assertEquals(4, rows());
		// Ten slots cover every face that any level uses. Easy must hold faces 0 to 5, twice each.
		int[] count = new int[10];
		for (int c = 0; c < 3; c++)
			for (int r = 0; r < 4; r++)
				count[level.faces[c][r]]++;
		for (int face = 0; face < 6; face++)
			assertEquals(2, count[face]);
		assertTrue(GameLevel.easyMode && GameLevel.easyTimeLeft == 60);
		assertTrue(Emulator.waitFor(() -> GameLevel.easyTimeLeft == 59));
		assertEquals(0x303080, cardColour(2, 3)); // a card back
	}

	@Test
	public void differentFacesTurnBackAndEqualFacesLeaveTheBoard() throws Exception {
		int[] other = findCard(0, 0, false);
		tapCard(0, 0);
		assertEquals(1, level.openCount);
		assertNotEquals(0x303080, cardColour(0, 0)); // its face
		tapCard(other[0], other[1]);
		// The mismatched pair stays open until the timer turns it back.
		assertTrue(level.resetPending);
		assertTrue(Emulator.waitFor(() -> !level.resetPending));
		assertEquals(0, level.openCount);
		assertEquals(0x303080, cardColour(0, 0));
		int[] twin = findCard(0, 0, true);
		tapCard(0, 0);
		tapCard(twin[0], twin[1]);
		assertTrue(level.matchPending);
		assertTrue(Emulator.waitFor(() -> !level.matchPending));
		assertTrue(level.faces[0][0] < 0 && level.faces[twin[0]][twin[1]] < 0);
		assertTrue(level.touchEnabled);
	}

	@Test
	public void anOpenCardARemovedCardAndAThirdCardDoNotTurn() throws Exception {
		int[] twin = findCard(0, 0, true);
		tapCard(0, 0);
		tapCard(twin[0], twin[1]);
		assertTrue(Emulator.waitFor(() -> !level.matchPending));
		// The removed card ignores the tap.
		tapCard(0, 0);
		assertEquals(0, level.openCount);
		int[] first = findCard(0, 0, false); // any card left
		tapCard(first[0], first[1]);
		// Tapping the open card a second time changes nothing.
		tapCard(first[0], first[1]);
		assertEquals(1, level.openCount);
		int[] second = findCard(first[0], first[1], false);
		tapCard(second[0], second[1]);
		int[] third = findCard(second[0], second[1], false);
		// With two cards open touch is off, so the third tap leaves the second card in place.
		tapCard(third[0], third[1]);
		assertEquals(2, level.openCount);
		assertTrue(GameLevel.secondCardX == second[0] && GameLevel.secondCardY == second[1]);
	}

	@Test
	public void hintShowsEveryFaceAndHoldsTheClockAndTheCards() throws Exception {
		int[] other = findCard(0, 0, false);
		// Taps the Hints button, which exists only when the midlet's hints setting is on.
		Emulator.tap(290, 50);
		assertTrue(level.hintActive);
		int time = GameLevel.easyTimeLeft;
		assertNotEquals(0x303080, cardColour(0, 0));
		assertNotEquals(cardColour(0, 0), cardColour(other[0], other[1]));
		tapCard(0, 0);
		assertEquals(0, level.openCount);
		// With the hint on, the clock must not move during a little over a second.
		Thread.sleep(1100);
		assertEquals(time, GameLevel.easyTimeLeft);
		assertTrue(Emulator.waitFor(() -> !level.hintActive));
		assertEquals(0x303080, cardColour(0, 0));
	}

	@Test
	public void eachLevelCompletedSavesItsScoreAndLeadsToTheNext() throws Exception {
		findAllPairs();
		assertEquals(2, GameLevel.screenState);
		midlet.easyScoreStore.loadScores();
		// The saved score is the time left at completion, stored as the last entry.
		assertEquals(GameLevel.easyTimeLeft, EasyScoreStore.scores[EasyScoreStore.scores.length - 1]);
		int time = GameLevel.easyTimeLeft;
		Thread.sleep(1100);
		assertEquals("the clock stopped", time, GameLevel.easyTimeLeft);
		Emulator.tap(180, 440); // Next Level
		level = continueToLevel();
		assertEquals(4, columns());
		assertEquals(4, rows());
		assertTrue(GameLevel.mediumMode && GameLevel.mediumTimeLeft == 90);
		findAllPairs();
		midlet.mediumScoreStore.loadScores();
		assertEquals(GameLevel.mediumTimeLeft, RecordStorage.recordScores[RecordStorage.recordScores.length - 1]);
		Emulator.tap(180, 440);
		level = continueToLevel();
		assertEquals(5, rows());
		assertTrue(GameLevel.hardMode && GameLevel.hardTimeLeft == 120);
		findAllPairs();
		midlet.hardScoreStore.loadScores();
		assertEquals(GameLevel.hardTimeLeft, HardScoreStore.scores[HardScoreStore.scores.length - 1]);
		// After Hard, Next Level returns to the level choice, whose Main Menu button sits at y
		// 420.
		Emulator.tap(180, 440);
		assertSame(midlet.controller, Emulator.current());
		Emulator.tap(180, 420); // Main Menu
		assertSame(midlet.menuScreen, Emulator.current());
	}

	@Test
	public void timeOverShowsTheFailScreenOnceAndReplayStartsTheLevelAgain() throws Exception {
		GameLevel.easyTimeLeft = 1;
		assertTrue(Emulator.waitFor(() -> GameLevel.levelFailed));
		Emulator.settle();
		assertEquals(0xCC3333, Emulator.pixel(180, 100)); // Level Failed
		int ticks = GameLevel.timerTicks;
		Thread.sleep(300);
		// refresh cancels the timer once the level fails, so the tick count stays still.
		assertEquals("no tick after the fail", ticks, GameLevel.timerTicks);
		Emulator.tap(180, 440); // Replay
		// Replay restarts the same GameLevel object in the same mode, with a fresh clock.
		assertSame(level, Emulator.current());
		assertTrue(GameLevel.easyMode && GameLevel.easyTimeLeft == 60 && GameLevel.screenState == 0);
		GameLevel.easyTimeLeft = 1;
		assertTrue(Emulator.waitFor(() -> GameLevel.levelFailed));
		Emulator.settle();
		Emulator.tap(180, 520); // Main Menu
		assertSame(midlet.menuScreen, Emulator.current());
	}
}
