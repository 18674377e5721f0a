package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The menus behind the main menu: state 0 is the level choice, 1 the options, 2 the reset warning.
 * Holds the sound and vibration settings and the one GameLevel.
 */
public final class GameController extends Canvas {
	public StartMidlet midlet;
	public boolean soundOn;
	public boolean vibrationOn;
	private MenuButtonList buttonList;
	private GameLevel level;
	private int state;
	private boolean mediumLocked;
	private boolean hardLocked;

	public GameController(StartMidlet startMidlet) {
		setFullScreenMode(true);
		midlet = startMidlet;
		soundOn = midlet.soundFlag == 1;
		vibrationOn = midlet.vibrationFlag == 1;
		buttonList = midlet.menuScreen.buttonList;
		level = new GameLevel(this);
		new Timer().schedule(new GameLoopTask(this), 0, 100);
	}

	/** Adds the buttons of the given state to the shared list, which the caller has cleared. */
	public void setState(int newState) {
		state = newState;
		if (state == 0) {
			// A level stays locked until the level before it has a stored score.
			midlet.easyScoreStore.loadScores();
			mediumLocked = EasyScoreStore.scores.length == 0;
			midlet.mediumScoreStore.loadScores();
			hardLocked = RecordStorage.recordScores.length == 0;
			buttonList.addItem("Easy", 0, ImageAssets.easyModeSelected, ImageAssets.easyModeUnselected, null, 180, 180);
			buttonList.addItem("Medium", 0, ImageAssets.mediumModeSelected, ImageAssets.mediumModeUnselected, mediumLocked ? ImageAssets.levelLockImage : null, 180, 260);
			buttonList.addItem("Hard", 0, ImageAssets.hardModeSelected, ImageAssets.hardModeUnselected, hardLocked ? ImageAssets.levelLockImage : null, 180, 340);
			buttonList.addItem("Main Menu", 0, ImageAssets.mainMenuSelected, ImageAssets.mainMenuUnselected, null, 180, 420);
		} else if (state == 1) {
			buttonList.addItem("Sound", 0, soundOn ? ImageAssets.soundOnSelected : ImageAssets.soundOffSelected, soundOn ? ImageAssets.soundOnUnselected : ImageAssets.soundOffUnselected, null, 180, 160);
			buttonList.addItem("Vibration", 0, vibrationOn ? ImageAssets.vibrationOnSelected : ImageAssets.vibrationOffSelected, vibrationOn ? ImageAssets.vibrationOnUnselected : ImageAssets.vibrationOffUnselected, null, 180, 240);
			buttonList.addItem("Help", 0, ImageAssets.helpSelected, ImageAssets.helpUnselected, null, 180, 320);
			buttonList.addItem("Reset", 0, ImageAssets.resetSelected, ImageAssets.resetUnselected, null, 180, 400);
			buttonList.addItem("Main Menu", 0, ImageAssets.mainMenuSelected, ImageAssets.mainMenuUnselected, null, 180, 480);
		} else {
			buttonList.addItem("Yes", 0, ImageAssets.resetYesSelected, ImageAssets.resetYesUnselected, null, 180, 360);
			buttonList.addItem("No", 0, ImageAssets.resetNoSelected, ImageAssets.resetNoUnselected, null, 180, 440);
		}
		buttonList.build();
	}

	public void tick() {
		repaint();
	}

	public void show(Displayable screen) {
		midlet.showScreen(screen);
	}

	/** The button that the last draw found under the pointer, or "N/A"; a button tap plays the tap sound. */
	String tappedButton() {
		String name = buttonList.getHovered();
		buttonList.resetPointer();
		if (!name.equals("N/A") && soundOn)
			buttonList.soundPlayer.playTap();
		return name;
	}

	/** Selects exactly one difficulty and shows its Tap To Continue screen. */
	void chooseLevel(boolean easy, boolean medium, boolean hard) {
		GameLevel.firstOptionSelected = easy;
		GameLevel.secondOptionSelected = medium;
		GameLevel.thirdOptionSelected = hard;
		show(new TapToContinueCanvas(level));
	}

	/** Clears the shared list and fills it for the given state. */
	void changeState(int newState) {
		buttonList.clear();
		setState(newState);
	}

	protected void paint(Graphics g) {
		g.drawImage(ImageAssets.optionsBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
		if (state == 2)
			g.drawImage(ImageAssets.resetWarningImage, getWidth() / 2, 200, Graphics.HCENTER | Graphics.VCENTER);
		buttonList.draw(g);
	}

	protected void pointerPressed(int x, int y) {
		buttonList.setPointer(x, y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		String name = tappedButton();
		if (name.equals("Main Menu")) {
			midlet.showStartScreen();
		} else if (name.equals("Easy")) {
			chooseLevel(true, false, false);
		} else if (name.equals("Medium") && !mediumLocked) {
			chooseLevel(false, true, false);
		} else if (name.equals("Hard") && !hardLocked) {
			chooseLevel(false, false, true);
		} else if (name.equals("Sound")) {
			soundOn = !soundOn;
			changeState(1);
		} else if (name.equals("Vibration")) {
			vibrationOn = !vibrationOn;
			changeState(1);
		} else if (name.equals("Help")) {
			show(midlet.gameCanvas);
		} else if (name.equals("Reset")) {
			changeState(2);
		} else if (name.equals("Yes") || name.equals("No")) {
			if (name.equals("Yes"))
				resetScores();
			changeState(1);
		}
	}

	/** Deletes every score of the three stores, which locks Medium and Hard again. */
	private void resetScores() {
		midlet.easyScoreStore.loadScores();
		for (int i = 0; i < EasyScoreStore.recordIds.length; i++)
			midlet.easyScoreStore.deleteScore(EasyScoreStore.recordIds[i]);
		midlet.mediumScoreStore.loadScores();
		for (int i = 0; i < RecordStorage.recordIds.length; i++)
			midlet.mediumScoreStore.deleteScore(RecordStorage.recordIds[i]);
		midlet.hardScoreStore.loadScores();
		for (int i = 0; i < HardScoreStore.recordIds.length; i++)
			midlet.hardScoreStore.deleteScore(HardScoreStore.recordIds[i]);
	}
}
