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
      Game.start();
      assertNotNull(FW.fw);
      Game.press('8', '8', '8', '8');
      M.T.keyPressed('5');
      Game.waitFor(() -> MIDletBridge.getCurrentMIDlet() != FW.fw);
   }
}
