import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The MIDlet that the host starts: it hands M its screen and starts the game's thread.
public class FW extends MIDlet
{

   public void startApp()
   {
      fw = this;
      M.T = new M();
      M.I = Image.createImage(240, 320);
      M.G = M.I.getGraphics();
      Display.getDisplay(this).setCurrent(M.T);
      (new Thread(M.T)).start();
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
