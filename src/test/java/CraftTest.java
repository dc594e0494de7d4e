import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 12: '#' opens and closes the crafting panel, '4' and '6' flip its pages, '5' crafts.
public class CraftTest
{

   static int[] bar()
   {
      int[] rgb = new int[240 * 31];
      Game.I.getRGB(rgb, 0, 240, 0, 0, 240, 31);
      return rgb;
   }

   @Test
   public void craftingTakesTheMaterialsOfTheShownPage()
      throws Exception
   {
      Phone.newGame();
      Phone.flat("");
      int covered = Phone.pixel(40, 80);
      Phone.press('#');
      assertEquals(1, Game.incraft);
      assertEquals(Phone.BLOCK, Phone.pixel(40, 80));
      Phone.press('5');
      assertEquals(1, Game.incraft);
      Phone.press('6');
      assertEquals(2, Game.incraft);
      Phone.press('5', '4', '0', '3');
      assertEquals(1, Game.incraft);
      assertEquals(0, Game.playerhave[11] + Game.playerhave[15]);
      assertEquals(1, Game.blockmode);
      assertEquals(72, Game.plx);
      Phone.press('#');
      assertEquals(0, Game.incraft);
      assertEquals(covered, Phone.pixel(40, 80));

      Game.playerhave[2] = 1;
      Game.playerhave[6] = 3;
      // in selector mode, the '5' that crafts places nothing at the selector (96, 216)
      Phone.press('0', '*', '#', '5');
      assertEquals(0, Game.incraft);
      assertEquals(0, Game.blid(96, 216));
      assertEquals(0, Game.playerhave[2]);
      assertEquals(2, Game.playerhave[6]);
      assertEquals(1, Game.playerhave[11]);
      Phone.press('#', '6', '5');
      assertEquals(0, Game.incraft);
      assertEquals(0, Game.playerhave[6]);
      assertEquals(1, Game.playerhave[15]);
      assertEquals(covered, Phone.pixel(40, 80));
      // the bar shows the new count: it looks as it does when drawn anew
      int[] shown = bar();
      Phone.press('*', '*', '*', '*', '*', '*', '*');
      assertEquals(6, Game.blockselected);
      assertArrayEquals(bar(), shown);
   }
}
