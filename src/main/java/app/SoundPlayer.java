/*
 * Plays five short WAV sound effects loaded from the application's resources. The constructor
 * creates, realizes and prefetches all five players up front. Each play method reuses its player,
 * creating it first only if the field is still null, then rewinds it and starts it. Errors while
 * loading are printed. Errors while playing are dropped silently and the method simply returns.
 */
package app;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

final class SoundPlayer implements PlayerListener{
	private Player matchSound;
	private Player tapSound;
	private Player closeSound;
	private Player failSound;
	private Player completeSound;
	public SoundPlayer(MenuButtonList menuButtonList) {
		this.loadSounds();
		}
public void playerUpdate(Player player, String s, Object obj) {
}
public void playCardClose(){
  try{
        String MEDIA_AUDIO = "audio/x-wav";
        String name = "/Sound/CardClose.wav";
        try{
          // A player is still null here if loadSounds stopped before creating it. It is created on
          // first use instead, after requesting a garbage collection so heap is freed before the
          // new player is allocated.
          if(this.closeSound == null){
            Runtime.getRuntime().gc();
          this.closeSound =
          Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);
            }
          if(this.closeSound == null)
            return;
          // A loop count of one plays the clip once. Realize and prefetch return at once for a
          // player already in that state, so calling them on every play is harmless.
          this.closeSound.setLoopCount(1);
          this.closeSound.realize();
          this.closeSound.prefetch();
          // Rewinding to time zero makes a second play start from the beginning instead of from
          // where the last playback ended.
          this.closeSound.setMediaTime(0);
          this.closeSound.start();
        }catch(Exception err){return;}
      }catch(Exception e){
      System.out.println("play ex ==> in smash sound "+e);
    }
  }
public void playTap(){
  try{
        String MEDIA_AUDIO = "audio/x-wav";
        String name = "/Sound/Tap.wav";
        try{
          if(this.tapSound == null){
            Runtime.getRuntime().gc();
          // The same lazy creation as the close sound, using the tap clip's resource path.
          this.tapSound =
          Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);
            }
          if(this.tapSound == null)
            return;
          // The sequence is the same as for the close sound: play once, make ready, rewind, then
          // start.
          this.tapSound.setLoopCount(1);
          this.tapSound.realize();
          this.tapSound.prefetch();
          this.tapSound.setMediaTime(0);
          this.tapSound.start();
        }catch(Exception err){return;}
      }catch(Exception e){
      System.out.println("play ex ==> in smash sound "+e);
    }
  }
public void playLevelComplete(){
  try{
        String MEDIA_AUDIO = "audio/x-wav";
        // The resource path includes spaces and must match the packaged file name exactly, or
        // getResourceAsStream finds nothing.
        String name = "/Sound/Level Complete_162467__kastenfrosch__gotitem.wav";
        try{
          if(this.completeSound == null){
            Runtime.getRuntime().gc();
          this.completeSound =
          Manager.createPlayer(this.getClass().getResourceAsStream(name),
          MEDIA_AUDIO);
            }
          if(this.completeSound == null)
            return;
          // The sequence is the same as for the other effects: one loop, ready, rewind, start.
          this.completeSound.setLoopCount(1);
          this.completeSound.realize();
          this.completeSound.prefetch();
          this.completeSound.setMediaTime(0);
          this.completeSound.start();
        }catch(Exception err){return;}
      }catch(Exception e){
      System.out.println("play ex ==> in smash sound "+e);
    }
  }
public void playLevelFail(){
  try{
        String MEDIA_AUDIO = "audio/x-wav";
        // The path contains spaces and parentheses that are part of the file name.
        String name = "/Sound/Level Fail_95599__3bagbrew__jaw-harp19(1).wav";
        try{
          if(this.failSound == null){
            Runtime.getRuntime().gc();
          this.failSound =
          Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);
            }
          if(this.failSound == null)
            return;
          // The sequence is the same as for the other effects: one loop, ready, rewind, start.
          this.failSound.setLoopCount(1);
          this.failSound.realize();
          this.failSound.prefetch();
          this.failSound.setMediaTime(0);
          this.failSound.start();
        }catch(Exception err){return;}
      }catch(Exception e){
      System.out.println("play ex ==> in smash sound "+e);
    }
  }
public void playCardMatch(){
  try{
        // This prints a line to the console each time a match sound is played.
        System.out.println("--load baloonBurst sound Sound-----");
        String MEDIA_AUDIO = "audio/x-wav";
        String name = "/Sound/Card Match_72125__kizilsungur__sweetalertsound1.wav";
        try{
          if(this.matchSound == null){
            Runtime.getRuntime().gc();
          this.matchSound =
          Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);
            }
          if(this.matchSound == null)
            return;
          // This follows the same ready, rewind and start sequence as the other four effects.
          this.matchSound.setLoopCount(1);
          this.matchSound.realize();
          this.matchSound.prefetch();
          this.matchSound.setMediaTime(0);
          this.matchSound.start();
        }catch(Exception err){return;}
      }catch(Exception e){
      System.out.println("play ex ==> in smash sound "+e);
    }
  }
public void loadSounds() {
  try{
      String MEDIA_AUDIO = "audio/x-wav";
      
      String name = "/Sound/CardClose.wav";
      // All five players are created before any is prepared. If one createPlayer call throws, the
      // catch skips every later creation and also the realize and prefetch steps of the players
      // already made; the play methods cover the nulls later.
      this.closeSound =
      Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);

      name = "/Sound/Tap.wav";
      this.tapSound =
      Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);
      
      name = "/Sound/Level Complete_162467__kastenfrosch__gotitem.wav";
      this.completeSound =
      Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);
      
      name = "/Sound/Level Fail_95599__3bagbrew__jaw-harp19(1).wav";
      this.failSound=
      Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);

      name = "/Sound/Card Match_72125__kizilsungur__sweetalertsound1.wav";
      this.matchSound =
      Manager.createPlayer(this.getClass().getResourceAsStream(name),MEDIA_AUDIO);
      
      if(tapSound != null){
        this.tapSound.setLoopCount(1);
        // Only players created here register this object as their listener; players made later
        // inside the play methods do not.
        this.tapSound.addPlayerListener(this);
        this.tapSound.realize();
        this.tapSound.prefetch();
      }
      if(closeSound != null){
        this.closeSound.setLoopCount(1);
        this.closeSound.addPlayerListener(this);
        this.closeSound.realize();
        this.closeSound.prefetch();
      }
      if(completeSound != null){
        this.completeSound.setLoopCount(1);
        this.completeSound.addPlayerListener(this);
        this.completeSound.realize();
        this.completeSound.prefetch();
      }
      if(failSound != null){
        this.failSound.setLoopCount(1);
        this.failSound.addPlayerListener(this);
        this.failSound.realize();
        this.failSound.prefetch();
      }
      
      // The last player is guarded with an early return instead of an if block, which has the same
      // effect because nothing follows it.
      if(matchSound == null)
        return;
      this.matchSound.setLoopCount(1);
      this.matchSound.addPlayerListener(this);
      this.matchSound.realize();
      this.matchSound.prefetch();
    }catch(Exception mex){

      System.out.println("MediaException in load sound on emulator==>"+mex);
    }
  }
}
