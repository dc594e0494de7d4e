import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

// Job 3: item 5 and '5' destroy FW, and the host goes back to its launcher.
public class ExitTest
{

   @Test
   public void item5EndsTheMidlet()
      throws Exception
   {
      Phone.start();
      assertNotNull(FW.fw);
      Phone.press('8', '8', '8', '8');
      Game.T.keyPressed('5');
      Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != FW.fw);
   }
}
