import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 10: '5' in selector mode on an empty cell places the selected block, if one is held.
public class PlaceTest
{

   @Test
   public void placingNeedsAHeldBlockAndUsesItUp()
      throws Exception
   {
      Phone.newGame();
      Phone.flat("");
      Phone.press('0', '5');
      assertEquals(0, Game.blid(96, 216));
      assertEquals(0, Game.playerhave[5]);
      Game.playerhave[5] = 2;
      Phone.press('5');
      assertEquals(5, Game.blid(96, 216));
      assertEquals(1, Game.playerhave[5]);
      assertEquals(Phone.BLOCK, Phone.pixel(100, 220));
   }
}
