/*
 * Starts a new game and checks each of the 35 columns from x 0 to 816 for a surface over a filled
 * cell and for rock at y 792, with x 840 empty. Health must match the fall from y 48: a landing at
 * ply 216 gives fell 7 cells and health 100 - 21 = 79.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Job 4: item 1 and '5' generate a world of 35 columns and drop the player from (72, 48) onto it.
public class NewGameTest
{

   static boolean top(int x)
      throws Exception
   {
      // Scans rows 192, 216 and 240 and returns true on the first surface id with a filled cell
      // below.
      for(int y = 192; y <= 240; y += 24)
      {
         int id = Game.blid(x, y);
         if((id == 3 || id == 4 || id == 11) && Game.blid(x, y + 24) != 0)
            return true;
      }
      return false;
   }

   @Test
   public void newGameBuildsTheWorldAndLandsThePlayer()
      throws Exception
   {
      Phone.newGame();
      assertEquals(1, Game.inited);
      for(int x = 0; x <= 816; x += 24)
      {
         assertTrue("column " + x, top(x));
         int rock = Game.blid(x, 792);
         assertTrue("column " + x, rock == 5 || rock == 12 || rock == 13 || rock == 15);
      }
      assertEquals(0, Game.blid(840, 792));
      assertEquals(72, Game.plx);
      int fell = (Game.ply - 48) / 24;
      assertEquals(100 - (fell >= 5 ? 3 * fell : 0), Game.health);
      assertEquals(5, Game.blockselected);
      assertEquals(1, Game.blockmode);
   }
}
