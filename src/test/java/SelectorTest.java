/*
 * After a step right to x 96, '0' puts the selector one cell right of the player at (120, 216).
 * Presses past the limit stop it three cells out: 96 ± 72 across, ply - 72 above and 312 below,
 * three cells under the player's lower cell at 240.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 8: '0' switches to the selector, which moves at most three cells from the player.
public class SelectorTest
{

   @Test
   public void selectorStaysWithinThreeCellsOfThePlayer()
      throws Exception
   {
      Phone.newGame();
      Phone.flat("");
      Phone.press('6', '0');
      assertEquals(2, Game.blockmode);
      assertEquals(120, Game.vybx);
      assertEquals(216, Game.vyby);
      Phone.press('8', '8', '8', '8', '8', '8');
      assertEquals(216 + 96, Game.vyby);
      Phone.press('2', '2', '2', '2', '2', '2', '2', '2', '2');
      assertEquals(216 - 72, Game.vyby);
      Phone.press('6', '6', '6', '6');
      assertEquals(96 + 72, Game.vybx);
      Phone.press('4', '4', '4', '4', '4', '4', '4', '4');
      assertEquals(96 - 72, Game.vybx);
      Phone.press('0');
      assertEquals(1, Game.blockmode);
   }
}
