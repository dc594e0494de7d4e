import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The MIDlet that the host starts: it hands Game its screen and starts the game's thread.
public class FW extends MIDlet
{

   public void startApp()
   {
      fw = this;
      Game.T = new Game();
      Game.I = Image.createImage(240, 320);
      Game.G = Game.I.getGraphics();
      Display.getDisplay(this).setCurrent(Game.T);
      (new Thread(Game.T)).start();
   }

   public void pauseApp()
   {
   }

   public void destroyApp(boolean unconditional)
   {
      notifyDestroyed();
   }

   public static FW fw;
}
