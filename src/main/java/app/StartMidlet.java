/*
 * MIDlet entry point. It builds the score stores, menu screen, images, controller and help canvas,
 * restores the saved sound and vibration settings, sets up the banner overlay and shows the first
 * screen. On exit it rewrites the settings store with a single record of two booleans, sound then
 * vibration, the layout read back at the next start. Other classes reach the display, controller
 * and screens through its public fields.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import unnamed.BannerOverlay;

public class StartMidlet extends MIDlet {
	/**
	 * Field initialisers, including the two store constructors below, run before the constructor
	 * body.
	 */
	public Display display = Display.getDisplay(this);

	public GameScreen menuScreen;
	public GameController controller;
	public int soundFlag;
	public int vibrationFlag;
	public int hintsFlag;

	public RecordStorage mediumScoreStore = new RecordStorage();
	public EasyScoreStore easyScoreStore;
	private BubbleGameStore saveData = new BubbleGameStore();
	public GameCanvas gameCanvas;
	public HardScoreStore hardScoreStore;
	private BannerOverlay banner;

	public StartMidlet() {
		easyScoreStore = new EasyScoreStore();
		hardScoreStore = new HardScoreStore();
		menuScreen = new GameScreen(this);
		// The static image fields must be filled before any canvas paints, since paint code reads
		// them directly.
		new ImageAssets(); // Load images
		soundFlag = 1;
		vibrationFlag = 1;
		hintsFlag = 1;
		controller = new GameController(this);

		gameCanvas = new GameCanvas(controller);
		saveData.loadRecords();
		// Saved toggles are restored only when the store held at least one record, and vibrationFlags
		// must then have an entry too; otherwise the controller keeps its own defaults.
		if (BubbleGameStore.soundFlags.length > 0) {
			controller.soundOn = BubbleGameStore.soundFlags[0];
			controller.vibrationOn = BubbleGameStore.vibrationFlags[0];
		}

		banner = new BannerOverlay(this, controller);

		// The banner layout is fixed for a 360 by 640 screen, the same size GameCanvas checks
		// before drawing help.
		BannerOverlay.setBounds(360, 640, 2, 300);

		BannerOverlay.setScreenSize(360, 640);

		// Colours are packed 0xRRGGBB values.
		BannerOverlay.setBackgroundColor(0xFC98E0);
		BannerOverlay.setBorderColor(0xF929DA);
		BannerOverlay.setTextColor(0x0716F0);
		// With the banner enabled, BannerOverlay presents the menu itself; otherwise the menu is
		// made current directly.
		if (BannerOverlay.isEnabled())
			BannerOverlay.show(menuScreen);
		else
			showScreen(menuScreen);

	}

	public final void showStartScreen() {
		showScreen(BannerOverlay.getScreen());
	}

	public final void stopBanner() {
		banner.stop();
	}

	public void destroyApp(boolean unconditional) {
		// Both settings are taken from the controller before the store is touched, so the values
		// at exit are what gets written.
		boolean soundOn = controller.soundOn;
		boolean vibrationOn = controller.vibrationOn;
		try {
			// Replace all stored records with the current settings
			saveData.loadRecords();
			for (int index = 0; index < BubbleGameStore.recordIds.length; index++) {
				saveData.deleteRecord(BubbleGameStore.recordIds[index]);
			}
			saveData.store = RecordStore.openRecordStore(saveData.storeName, true);
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			DataOutputStream dataStream = new DataOutputStream(byteStream);
			dataStream.writeBoolean(soundOn);
			dataStream.writeBoolean(vibrationOn);
			dataStream.flush();
			byte[] bytes = byteStream.toByteArray();
			saveData.store.addRecord(bytes, 0, bytes.length);
			byteStream.reset();
			byteStream.close();
			dataStream.close();
			saveData.store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Exception in saving record into RMS.");
		}
		// Runs whether or not the save succeeded.
		notifyDestroyed();
	}

	protected void pauseApp() {
	}

	/**
	 * Empty: the first screen is already made current in the constructor.
	 */
	protected void startApp() {
	}

	public final void showScreen(Displayable screen) {
		display.setCurrent(screen);
	}
}
