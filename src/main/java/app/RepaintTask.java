/*
 * Timer task that asks the game screen to repaint on each run.
 */
package app;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {

  private GameScreen game;
  
  public RepaintTask(GameScreen gameScreen) {
    game = gameScreen;
  }

 
  public void run() {
    game.repaint();
  }

}
