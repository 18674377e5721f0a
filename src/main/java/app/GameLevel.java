/*
 * Runs one card game, from a shuffled deal in start to a saved score or a time over screen. A
 * press goes through pointerPressed, which finds the card under it and passes the point to the
 * shared button list. The release goes through pointerReleased, which acts on a tapped button
 * first and otherwise turns the card. The static fields and the pending flags are shared with
 * GameTimerTask, which start schedules every 100 ms. paint refills the shared button list whenever
 * screenState changes.
 */
package app;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The card game: shuffled pairs face down, turned two at a time, found before the level's time
 * runs out. GameTimerTask drives the delays, the turn effect, the clock and the hint through these
 * fields. screenState 0 is play, 2 the level complete screen, 3 the time over screen.
 */
public final class GameLevel extends Canvas {
	public GameController owner;
	public StartMidlet midlet;
	public static boolean firstOptionSelected, secondOptionSelected, thirdOptionSelected;
	/**
	 * Set by start for the running level. timeLeft, removeMatchedPair, Replay and Next Level test
	 * them in the order easy, medium, hard, so when neither easy nor medium is set the hard branch
	 * is taken.
	 */
	public static boolean easyMode, mediumMode, hardMode;
	public static int easyTimeLeft, mediumTimeLeft, hardTimeLeft;
	public static boolean timerRunning, levelFailed;
	public static int timerTicks, hintTicks, effectFrame, screenState;
	/** Column and row of the two open cards; -100 when none is open. */
	public static int firstCardX = -100, firstCardY = -100, secondCardX = -100, secondCardY = -100;
	public boolean effectActive, resetPending, matchPending, touchEnabled, cardOpen, hintActive;
	/**
	 * selectedColumn and selectedRow name the card under the last press, or hold -100 when the
	 * press hit none. openCount counts the open cards, from 0 to 2.
	 */
	public int selectedRow, selectedColumn, openCount, pressedX, pressedY;
	public Sprite effectSprite;
	/** The face (a frame of flowerSpriteImage) of each card by column and row; -1 once it is found. */
	int[][] faces;
	private int columns, rows, pairsLeft, score;
	/** The screenState whose buttons are in the shared list; -1 for none. */
	private int buttonsFor = -1;
	private Timer timer;
	private Random random = new Random();

	public GameLevel(GameController gameController) {
		setFullScreenMode(true);
		owner = gameController;
		midlet = owner.midlet;
		effectSprite = new Sprite(ImageAssets.cardSprite, ImageAssets.cardSprite.getWidth() / 4, ImageAssets.cardSprite.getHeight());
	}

	public void startFirstOption() {
		start(3, 4, true, false, false);
	}

	public void startSecondOption() {
		start(4, 4, false, true, false);
	}

	public void startThirdOption() {
		start(4, 5, false, false, true);
	}

	private void start(int columnCount, int rowCount, boolean easy, boolean medium, boolean hard) {
		columns = columnCount;
		rows = rowCount;
		easyMode = easy;
		mediumMode = medium;
		hardMode = hard;
		// GameTimerTask fails the level when any of the three reaches 0, so all are set.
		easyTimeLeft = 60;
		mediumTimeLeft = 90;
		hardTimeLeft = 120;
		// Each face value is written twice. Easy's 12 cards start as 0,0,1,1 up to 5,5, and Hard's
		// 20 cards use faces 0 to 9, the ten frames that paint cuts from flowerSpriteImage.
		int[] deck = new int[columns * rows];
		for (int i = 0; i < deck.length; i++)
			deck[i] = i / 2;
		// Fisher-Yates shuffle: each position, from the end down, swaps with a random position at
		// or before it.
		for (int i = deck.length - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int face = deck[i];
			deck[i] = deck[j];
			deck[j] = face;
		}
		faces = new int[columns][rows];
		// Fills the grid row by row: with 3 columns, deck index 7 goes to column 1, row 2.
		for (int i = 0; i < deck.length; i++)
			faces[i % columns][i / columns] = deck[i];
		pairsLeft = deck.length / 2;
		levelFailed = false;
		screenState = 0;
		// -1 matches no screenState, so the next paint refills the shared list, which other
		// screens may have cleared and filled since.
		buttonsFor = -1;
		clearSelection();
		resetPending = false;
		matchPending = false;
		hintActive = false;
		hintTicks = 0;
		timerTicks = 0;
		effectFrame = 0;
		timerRunning = true;
		// A new Timer is made on each start because a cancelled java.util.Timer cannot schedule
		// again. Replay depends on this after a fail or a completion.
		timer = new Timer();
		timer.schedule(new GameTimerTask(this), 100, 100);
	}

	private void clearSelection() {
		selectedRow = -100;
		selectedColumn = -100;
		firstCardX = -100;
		firstCardY = -100;
		secondCardX = -100;
		secondCardY = -100;
		touchEnabled = true;
		effectActive = false;
		openCount = 0;
		pressedX = -100;
		pressedY = -100;
		cardOpen = false;
	}

	/**
	 * Centres the columns, each taking the card width plus a 10-pixel gap. With a 70-pixel card, a
	 * 360-pixel screen and 3 columns, column 0 starts at (360 - 240) / 2 + 5 = 65 and column 2
	 * starts at 225.
	 */
	private int cardLeft(int column) {
		int pitch = ImageAssets.cardImage.getWidth() + 10;
		return (getWidth() - columns * pitch) / 2 + 5 + column * pitch;
	}

	/**
	 * Rows start 110 pixels down, below the time and the Hints button at y 50, and step by the
	 * card height plus 10.
	 */
	private int cardTop(int row) {
		return 110 + row * (ImageAssets.cardImage.getHeight() + 10);
	}

	private boolean isOpen(int column, int row) {
		return (column == firstCardX && row == firstCardY) || (column == secondCardX && row == secondCardY);
	}

	private int timeLeft() {
		return easyMode ? easyTimeLeft : mediumMode ? mediumTimeLeft : hardTimeLeft;
	}

	/** Takes the two matched cards off the board; the last pair completes the level. */
	public void removeMatchedPair() {
		// -1 makes paint skip these cells and makes turnCard refuse them.
		faces[firstCardX][firstCardY] = -1;
		faces[secondCardX][secondCardY] = -1;
		clearSelection();
		if (--pairsLeft > 0)
			return;
		// Stopping the clock here fixes the time left, which becomes the saved score and the
		// number shown on the complete screen.
		timerRunning = false;
		timer.cancel();
		score = timeLeft();
		if (easyMode)
			midlet.easyScoreStore.saveScore(score);
		else if (mediumMode)
			midlet.mediumScoreStore.saveScore(score);
		else
			midlet.hardScoreStore.saveScore(score);
		if (owner.soundOn)
			midlet.menuScreen.buttonList.soundPlayer.playLevelComplete();
		screenState = 2;
	}

	public void refresh() {
		// Cancelled at once, so GameTimerTask plays the fail sound only once.
		if (levelFailed)
			timer.cancel();
		repaint();
	}

	protected void paint(Graphics g) {
		MenuButtonList buttonList = midlet.menuScreen.buttonList;
		// The list is filled here, on the paint thread, when the screen has changed.
		if (buttonsFor != screenState) {
			buttonsFor = screenState;
			buttonList.clear();
			// With hints off, play gets an empty list.
			if (screenState == 0 && midlet.hintsFlag == 1) {
				buttonList.addItem("Hints", 0, ImageAssets.hintsUnselected, ImageAssets.hintsUnselected, null, 290, 50);
			} else if (screenState == 2) {
				buttonList.addItem("Next Level", 0, ImageAssets.nextLevelSelected, ImageAssets.nextLevelUnselected, null, 180, 440);
				buttonList.addItem("Main Menu", 0, ImageAssets.mainMenuSelected, ImageAssets.mainMenuUnselected, null, 180, 520);
			} else if (screenState == 3) {
				buttonList.addItem("Replay", 0, ImageAssets.replaySelected, ImageAssets.replayUnselected, null, 180, 440);
				buttonList.addItem("Main Menu", 0, ImageAssets.mainMenuSelected, ImageAssets.mainMenu3Unselected, null, 180, 520);
			}
			buttonList.build();
		}
		int centre = getWidth() / 2;
		int anchor = Graphics.HCENTER | Graphics.VCENTER;
		if (screenState == 0) {
			g.drawImage(ImageAssets.optionsBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			// flowerSpriteImage holds the ten faces in a row.
			int faceWidth = ImageAssets.flowerSpriteImage.getWidth() / 10;
			int faceHeight = ImageAssets.flowerSpriteImage.getHeight();
			for (int column = 0; column < columns; column++)
				for (int row = 0; row < rows; row++) {
					int face = faces[column][row];
					if (face < 0)
						continue;
					// A face shows while the hint is on, or while the card is one of the two open
					// ones.
					if (hintActive || isOpen(column, row))
						g.drawRegion(ImageAssets.flowerSpriteImage, face * faceWidth, 0, faceWidth, faceHeight, Sprite.TRANS_NONE, cardLeft(column), cardTop(row), Graphics.TOP | Graphics.LEFT);
					else
						g.drawImage(ImageAssets.cardImage, cardLeft(column), cardTop(row), Graphics.TOP | Graphics.LEFT);
				}
			if (effectActive) {
				// effectFrame 0 to 14 shows frame 0, 15 to 29 shows frame 1, and so on. The
				// constructor cuts cardSprite into four frames, so effectFrame must stay below 60
				// or setFrame throws.
				effectSprite.setFrame(effectFrame / 15);
				effectSprite.paint(g);
			}
			g.setColor(255, 255, 255);
			g.drawString("Time: " + timeLeft(), 20, 50, Graphics.BASELINE | Graphics.LEFT);
		} else if (screenState == 2) {
			g.drawImage(ImageAssets.optionsBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(ImageAssets.levelCompleteImage, centre, 100, anchor);
			g.drawImage(ImageAssets.youDidItImage, centre, 180, anchor);
			g.drawImage(ImageAssets.yourScoreImage, centre, 260, anchor);
			g.setColor(255, 255, 255);
			g.drawString(String.valueOf(score), centre, 340, Graphics.BASELINE | Graphics.HCENTER);
		} else {
			g.drawImage(ImageAssets.failBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(ImageAssets.levelFailedImage, centre, 100, anchor);
			g.drawImage(ImageAssets.sorryImage, centre, 180, anchor);
			g.drawImage(ImageAssets.timeOverImage, centre, 260, anchor);
		}
		buttonList.draw(g);
	}

	protected void pointerPressed(int x, int y) {
		pressedX = x;
		pressedY = y;
		selectedColumn = -100;
		selectedRow = -100;
		// The 10-pixel gaps keep the cards from overlapping, so at most one card matches. A press
		// in a gap or outside the grid leaves -100.
		for (int column = 0; column < columns; column++)
			for (int row = 0; row < rows; row++)
				if (x >= cardLeft(column) && x < cardLeft(column) + ImageAssets.cardImage.getWidth()
						&& y >= cardTop(row) && y < cardTop(row) + ImageAssets.cardImage.getHeight()) {
					selectedColumn = column;
					selectedRow = row;
				}
		midlet.menuScreen.buttonList.setPointer(x, y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		// A tapped button wins over a card, because the card branch is reached only when no button
		// name matched.
		String name = owner.tappedButton();
		if (name.equals("Hints")) {
			hintActive = true;
		} else if (name.equals("Replay")) {
			if (easyMode)
				startFirstOption();
			else if (mediumMode)
				startSecondOption();
			else
				startThirdOption();
		} else if (name.equals("Next Level")) {
			// Next Level goes from Easy to Medium to Hard through their Tap To Continue screens.
			// After Hard it returns to the level choice, and the shared list is refilled before
			// that screen is shown.
			if (easyMode)
				owner.chooseLevel(false, true, false);
			else if (mediumMode)
				owner.chooseLevel(false, false, true);
			else {
				owner.changeState(0);
				owner.show(owner);
			}
		} else if (name.equals("Main Menu")) {
			midlet.showStartScreen();
		} else if (screenState == 0 && selectedColumn >= 0) {
			turnCard(selectedColumn, selectedRow);
		}
		repaint();
	}

	/** Turns a closed card; the second one decides between a match and turning both back. */
	private void turnCard(int column, int row) {
		// The tap is ignored while a pair waits to be resolved, while the hint shows, on a removed
		// card and on a card already open. Together these keep at most two cards open.
		if (!touchEnabled || hintActive || faces[column][row] < 0 || isOpen(column, row))
			return;
		effectFrame = 0;
		effectSprite.setPosition(cardLeft(column), cardTop(row));
		effectSprite.setVisible(true);
		effectActive = true;
		if (!cardOpen) {
			firstCardX = column;
			firstCardY = row;
			cardOpen = true;
			openCount = 1;
			return;
		}
		// The second card turns touch off. Only clearSelection turns it back on, which
		// removeMatchedPair runs for a match. The pending flag tells GameTimerTask which way to
		// resolve the pair.
		secondCardX = column;
		secondCardY = row;
		openCount = 2;
		touchEnabled = false;
		if (faces[column][row] == faces[firstCardX][firstCardY]) {
			matchPending = true;
			if (owner.soundOn)
				midlet.menuScreen.buttonList.soundPlayer.playCardMatch();
			if (owner.vibrationOn)
				midlet.display.vibrate(200);
		} else {
			resetPending = true;
		}
	}
}
