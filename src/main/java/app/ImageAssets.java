/*
 * Loads every image resource once into public static fields that the screens read directly.
 * Building an instance fills the fields as a side effect; StartMidlet does this while it is being
 * constructed. All loads run in one try block in a fixed order. If a load fails, that field and
 * every field after it stay null, and only a console line reports the failure.
 */
package app;

import javax.microedition.lcdui.Image;

/**
 * Has no instance state; an object exists only to run the loading constructor.
 */
public final class ImageAssets
{
	/**
	 * Every field is static and stays null until the constructor has assigned it.
	 */
	public static Image mainPlayImage;
	public static Image playButtonSelected;
	public static Image playButtonUnselected;
	public static Image optionsImage;
	/**
	 * Selected and unselected variants are declared in pairs, matching the two images
	 * MenuButtonList.addItem takes for each button.
	 */
	public static Image optionSelected,optionUnselected;
	public static Image freeAppsImage;
	public static Image soundButtonSelected;
	public static Image soundButtonUnselected;
	public static Image exitSelected,exitUnselected;
	public static Image soundOptionImage;

	public static Image aboutSelected;
	public static Image aboutUnselected;

	public static Image mainMenu3Unselected;
	public static Image mainMenuSelected;
	public static Image mainMenuUnselected;
	public static Image vibrationOffSelected;
	public static Image vibrationOffUnselected;
	public static Image vibrationOnSelected;
	public static Image vibrationOnUnselected;
	public static Image soundOnSelected;
	public static Image soundOnUnselected;
	public static Image soundOffSelected;
	public static Image soundOffUnselected;
	
	public static Image resetSelected;
	public static Image resetUnselected;
	public static Image helpSelected;
	public static Image helpUnselected;
	public static Image removeAdsSelected;
	public static Image removeAdsUnselected;
	
	public static Image optionsBackground;
	public static Image easyModeSelected;
	public static Image easyModeUnselected;
	public static Image mediumModeSelected;
	public static Image mediumModeUnselected;
	public static Image hardModeSelected;
	public static Image hardModeUnselected;
	public static Image cardImage;
	public static Image hintsUnselected;
	public static Image pauseSelected;
	public static Image pauseUnselected;
	public static Image tubeImage;
	public static Image flowerSpriteImage;
	/**
	 * The array length sets how many files the constructor reads: /PauseSel/0.png and
	 * /PauseSel/1.png.
	 */
	public static Image[] pauseSelImages = new Image[2];

	/**
	 * Filled the same way from /PauseScreen/0.png and /PauseScreen/1.png.
	 */
	public static Image[] pauseScreenImages = new Image[2];
	
	public static Image cardSprite;
	public static Image whiteImage;
	public static Image scoreStrip;
	public static Image levelSelectImage;
	public static Image levelUnselectImage;
	public static Image levelLockImage;
	public static Image letterSImage;
	public static Image letterTImage;
	public static Image transparentScreen;
	/**
	 * GameCanvas takes this image's width and height to place the back button and bound its hit
	 * box, so resizing the file moves the button and its touch area.
	 */
	public static Image backUnselected;
	public static Image backSelected;
	public static Image levelCompleteImage;
	public static Image yourScoreImage;
	public static Image nextLevelSelected;
	public static Image nextLevelUnselected;
	public static Image youDidItImage;
	public static Image levelFailedImage;
	public static Image sorryImage;
	public static Image replayUnselected;
	public static Image replaySelected;
	public static Image timeOverImage;
	public static Image failBackground;
	/**
	 * Images for the reset confirmation's yes and no buttons, each in selected and unselected
	 * form.
	 */
	public static Image resetYesSelected,resetYesUnselected,resetNoSelected,resetNoUnselected;
	public static Image resetWarningImage;
	
	/**
	 * Length 20 drives the loop that reads /UnlockLevel/0.png through /UnlockLevel/19.png;
	 * changing the length changes which files must exist.
	 */
	public static Image[] unlockLevelImages = new Image[20];
	
	public static Image menuSeImage;
	public static Image menuImage;
						
	/**
	 * Each field is assigned from Image.createImage(String), which reads a resource packaged with
	 * the application by its exact path and returns an immutable image.
	 */
	public ImageAssets()
	{
		// A single try covers every load. The first exception skips all later loads, so the order
		// here decides which fields can be left null.
		try
		{
			menuSeImage = Image.createImage("/menu_se.png");
			menuImage = Image.createImage("/menu.png");
			
			// Builds each path from the index, for example i = 3 gives "/UnlockLevel/3.png".
			for(int i=0; i<unlockLevelImages.length; i++)
				unlockLevelImages[i] = Image.createImage("/UnlockLevel/"+i+".png");
			
			// Main menu images, loaded before the option screen set.
			mainPlayImage = Image.createImage("/mainMenu/Play.png");
			playButtonSelected = Image.createImage("/mainMenu/play_button_se.png");
			playButtonUnselected = Image.createImage("/mainMenu/play_button_un.png");
			
			optionsImage = Image.createImage("/mainMenu/Options.png");
			freeAppsImage = Image.createImage("/mainMenu/Free-Apps.png");
			
			soundButtonSelected = Image.createImage("/mainMenu/se_button.png");
			soundButtonUnselected = Image.createImage("/mainMenu/un_button.png");
			
			optionSelected = Image.createImage("/mainMenu/optinSel.png");
			optionUnselected = Image.createImage("/mainMenu/optionUNsel.png");
			
			exitSelected = Image.createImage("/mainMenu/exit_se.png");
			exitUnselected = Image.createImage("/mainMenu/exit_un.png");
			soundOptionImage = Image.createImage("/options/se.png");
			Image.createImage("/options/un.png");
			
			aboutSelected = Image.createImage("/option_Screen/About_Se.png");
			aboutUnselected = Image.createImage("/option_Screen/About_un.png");
			
			mainMenuSelected = Image.createImage("/option_Screen/Main-Menu1_se.png");
			mainMenuUnselected = Image.createImage("/option_Screen/Main-Menu1_un.png");
			
			vibrationOffSelected = Image.createImage("/option_Screen/Vibration-Off_se.png");
			vibrationOffUnselected = Image.createImage("/option_Screen/Vibration-Off_un.png");
			
			vibrationOnSelected = Image.createImage("/option_Screen/Vibration-On_se.png");
			vibrationOnUnselected = Image.createImage("/option_Screen/Vibration-On_un.png");
			
			soundOnSelected = Image.createImage("/option_Screen/Sound-On_se.png");
			soundOnUnselected = Image.createImage("/option_Screen/Sound-On_un.png");
			
			soundOffSelected = Image.createImage("/option_Screen/Sound-Off_se.png");
			soundOffUnselected = Image.createImage("/option_Screen/Sound-Off_un.png");
			
			resetSelected = Image.createImage("/option_Screen/Reset_se.png");
			resetUnselected = Image.createImage("/option_Screen/Reset_un.png");
			
			helpSelected = Image.createImage("/option_Screen/Help_se.png");
			helpUnselected = Image.createImage("/option_Screen/Help_un.png");
			
			removeAdsSelected = Image.createImage("/option_Screen/Remove-Ads_se.png");
			removeAdsUnselected = Image.createImage("/option_Screen/Remove-Ads_un.png");
			
			// The only JPEG resource; all other images here are PNG.
			optionsBackground = Image.createImage("/options/bg.jpg");
			
			Image.createImage("/Option_Flower/0.png");
			Image.createImage("/Option_Flower/1.png");
			Image.createImage("/Option_Flower/2.png");
			Image.createImage("/Option_Flower/3.png");
			Image.createImage("/Option_Flower/4.png");
			Image.createImage("/Option_Flower/5.png");
			Image.createImage("/Option_Flower/6.png");
			
			// Difficulty buttons, each as a selected and unselected pair.
			easyModeSelected = Image.createImage("/gameMode/Easy1_se.png");
			easyModeUnselected = Image.createImage("/gameMode/Easy1_un.png");
			
			mediumModeSelected = Image.createImage("/gameMode/Medium1_Se.png");
			mediumModeUnselected = Image.createImage("/gameMode/Medium1_un.png");
			
			hardModeSelected = Image.createImage("/gameMode/Hard1_Se.png");
			hardModeUnselected = Image.createImage("/gameMode/Hard1_un.png");
			
			cardImage = Image.createImage("/gameImages/card.png");
			
			Image.createImage("/gameImages/HINTS--_se.png");
			
			hintsUnselected = Image.createImage("/gameImages/HINTS--_un.png");
			
			pauseSelected = Image.createImage("/gameImages/pause_se.png");
			pauseUnselected = Image.createImage("/gameImages/pause_un.png");

			tubeImage = Image.createImage("/gameImages/tube.png");
			flowerSpriteImage = Image.createImage("/gameImages/flower-sprite.png");
			
			cardSprite = Image.createImage("/gameImages/cardSprite.png");
			whiteImage = Image.createImage("/gameImages/white.png");
			
			Image.createImage("/gameImages/Bluecard.png");
			Image.createImage("/gameImages/transparent-card.png");

			
			// Reads "/PauseSel/" + j + ".png" for each slot of the two-element array.
			for(int j = 0; j < pauseSelImages.length; j++)
				pauseSelImages[j] = Image.createImage("/PauseSel/"+ j + ".png");
			
			// Same pattern for the pause screen images, one file per array slot.
			for(int k = 0; k < pauseScreenImages.length; k++)
				pauseScreenImages[k] = Image.createImage("/PauseScreen/"+ k + ".png");
			Image.createImage("/PauseScreen/Hibiscus.png");
			Image.createImage("/PauseScreen/Iris.png");
			
			scoreStrip = Image.createImage("/gameImages/strs.png");
			letterSImage = Image.createImage("/gameImages/S.png");
			letterTImage = Image.createImage("/gameImages/T.png");
			transparentScreen = Image.createImage("/gameImages/transparent_screen.png");
			levelSelectImage = Image.createImage("/LevelImages/Select.png");
			levelUnselectImage = Image.createImage("/LevelImages/unSelect.png");
			levelLockImage = Image.createImage("/LevelImages/lock.png");
			
			// The back button pair: GameCanvas sizes its hit box from the unselected image and
			// positions the selected one by that image's own size.
			backUnselected = Image.createImage("/LevelImages/back_un.png");
			backSelected = Image.createImage("/LevelImages/back_se.png");
			
			levelFailedImage = Image.createImage("/LevelFailed/Level-Failed.png");
			replayUnselected = Image.createImage("/LevelFailed/Replay2_un.png");
			replaySelected = Image.createImage("/LevelFailed/Replay2_se.png");
			mainMenu3Unselected = Image.createImage("/LevelFailed/Main-Menu3_un.png");
			Image.createImage("/LevelFailed/Main-Menu3_se.png");
			sorryImage = Image.createImage("/LevelFailed/Sorry!.png");
			timeOverImage = Image.createImage("/LevelFailed/Your-time-is-over.png");
			failBackground = Image.createImage("/LevelFailed/bg.png");
			
			levelCompleteImage = Image.createImage("/LevelCompleted/Level-Complete.png");
			Image.createImage("/LevelCompleted/All-Pairs-Found.png");
			nextLevelSelected = Image.createImage("/LevelCompleted/Next-Level_se.png");
			nextLevelUnselected = Image.createImage("/LevelCompleted/Next-Level_un.png");
			yourScoreImage = Image.createImage("/LevelCompleted/Your-Score-.png");
			youDidItImage = Image.createImage("/LevelCompleted/You-Did-it!.png");
			
			// The folder name contains spaces, so the path must match the packaged folder exactly.
			Image.createImage("/all level complete/All-Level-Completed!.png");
			Image.createImage("/all level complete/Congratulations!.png");
			
			resetYesSelected = Image.createImage("/reset/Yes_se.png");
			resetYesUnselected = Image.createImage("/reset/yes_un.png");
			resetNoSelected = Image.createImage("/reset/No_se.png");
			resetNoUnselected = Image.createImage("/reset/No_un.png");
			
			resetWarningImage = Image.createImage("/reset/The-game-will-be-reset-&-all-levels-relocked.png");
			
		}catch(Exception e)
		{
			// The exception is only logged. Loading does not resume, and code that later draws an
			// unloaded field receives null.
			System.out.println("----------image Loading--Problem---");
		}
	}
}
