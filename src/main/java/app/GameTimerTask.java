/*
 * Per-tick game logic for one GameLevel, run as a java.util.TimerTask. Each tick it advances the
 * card effect, closes a mismatched pair or removes a matched one after a short wait, and checks
 * for time-out. It then counts down the active mode's time, ends the hint period and asks the
 * level to refresh. All state sits in the owner's fields and in GameLevel statics, so the order of
 * these blocks within one tick decides what refresh sees.
 */
package app;

import java.util.TimerTask;

final class GameTimerTask extends TimerTask
{

	private GameLevel owner;
	/**
	 * Wait counter shared by the reset and match delays; if both flags are set, both blocks
	 * increment it in the same tick.
	 */
	private int tickCount = 0 ;
	public GameTimerTask(GameLevel gameLevel)
	{
		owner =gameLevel;
	}

	public final void run()
	{
		// effectFrame steps 0, 15, 30, 45. The fourth tick from 0 finds it at 45, resets it and
		// hides the effect sprite.
		if(owner.effectActive)
			if(GameLevel.effectFrame < 45)
			{
				GameLevel.effectFrame += 15;
			} else
			{
				GameLevel.effectFrame = 0;
				owner.effectActive = false;
				owner.effectSprite.setVisible(false);
			}
		// tickCount climbs 0 to 3, and the fourth tick closes the pair. Selections and card
		// coordinates go to -100, the open count to 0, and touch is enabled again.
		if(owner.resetPending)
			if(tickCount < 3)
			{
				tickCount++;
			} else
			{
				tickCount = 0;
				if(owner.midlet.controller.soundOn)
				{
					owner.midlet.menuScreen.buttonList.soundPlayer.playCardClose();
				}
				owner.selectedRow = -100;
				owner.selectedColumn = -100;
				GameLevel.firstCardX = -100;
				GameLevel.firstCardY = -100;
				GameLevel.secondCardX = -100;
				GameLevel.secondCardY = -100;
				owner.touchEnabled = true;
				owner.effectActive = false;
				owner.openCount = 0;
				owner.pressedX = -100;
				owner.pressedY = -100;
				owner.cardOpen = false;
				owner.resetPending = false;
			}
		// The match wait is one tick shorter: the third tick from 0 removes the pair and clears
		// the flag.
		if(owner.matchPending)
			if(tickCount < 2)
			{
				tickCount++;
			} else
			{
				tickCount = 0;
				owner.removeMatchedPair();
				owner.matchPending = false;
			}
		// A mode time of exactly 0 marks the level failed and sets screenState to 3. Only the
		// first zero in easy, medium, hard order is handled in a tick.
		if(GameLevel.easyTimeLeft == 0)
		{
			System.out.println("-----------Level Fail Easy---------");
			if(owner.midlet.controller.soundOn)
			{
				owner.midlet.menuScreen.buttonList.soundPlayer.playLevelFail();
			}
			GameLevel.levelFailed = true;
			GameLevel.screenState = 3;
		}
		else if(GameLevel.mediumTimeLeft == 0)
		{
			System.out.println("-----------Level Fail Medium---------");
			if(owner.midlet.controller.soundOn)
			{
				owner.midlet.menuScreen.buttonList.soundPlayer.playLevelFail();
			}
			GameLevel.levelFailed = true;
			GameLevel.screenState = 3;
		} else
		if(GameLevel.hardTimeLeft == 0)
		{
			System.out.println("-----------Level Fail Hard---------");
			if(owner.midlet.controller.soundOn)
			{
				owner.midlet.menuScreen.buttonList.soundPlayer.playLevelFail();
			}
			GameLevel.levelFailed = true;
			GameLevel.screenState = 3;
		}
		// The timer pauses while a hint is shown
		if(GameLevel.timerRunning && !owner.hintActive)
			if(++GameLevel.timerTicks % 10 == 0)
				if(GameLevel.easyMode)
					GameLevel.easyTimeLeft--;
				else
				if(GameLevel.mediumMode)
					GameLevel.mediumTimeLeft--;
				else
				if(GameLevel.hardMode)
					GameLevel.hardTimeLeft--;
		// hintTicks counts 0 to 60, and the next tick resets it and ends the hint. A hint
		// therefore lasts 61 ticks, during which the countdown above is frozen.
		if(owner.hintActive)
			if(GameLevel.hintTicks < 60)
			{
				GameLevel.hintTicks++;
			} else
			if(GameLevel.hintTicks == 60)
			{
				GameLevel.hintTicks = 0;
				owner.hintActive = false;
			}
		// Runs every tick, after all of the state changes above.
		owner.refresh();
	}
}
