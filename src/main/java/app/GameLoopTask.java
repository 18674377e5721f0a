/*
 * Timer task that advances the game by calling its tick method on each run.
 */
package app;

import java.util.TimerTask;

final class GameLoopTask extends TimerTask {

  private GameController game;
  
  public GameLoopTask(GameController gameControl) {
    game = gameControl;
  }

 
  public void run() {
    this.game.tick();
  }

}
