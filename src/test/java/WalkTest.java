/*
 * The block at (48, 240) stops '4' at once, and three '6' steps reach x 144, where '6' scrolls
 * offset to 24 instead. That brings the block at world x 192 beside the player, so the next '6' is
 * stopped. At x 120 a '4' scrolls back, and the pixels show the floor redrawn.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 5: '6' and '4' walk, or scroll the view near the edges; a block beside stops the player.
public class WalkTest
{

   @Test
   public void walkingMovesOrScrollsUntilABlockStopsIt()
      throws Exception
   {
      Phone.newGame();
      Phone.flat(Phone.cell(48, 240, 5) + Phone.cell(192, 216, 5));
      Phone.press('4');
      Phone.assertAt(72, 216, 0);
      Phone.press('6', '6', '6');
      Phone.assertAt(144, 216, 0);
      Phone.press('6');
      Phone.assertAt(144, 216, 24);
      assertEquals(Phone.BLOCK, Phone.pixel(220, 268));
      assertEquals(Phone.SKY, Phone.pixel(220, 244));
      Phone.press('6');
      Phone.assertAt(144, 216, 24);
      Phone.press('4');
      Phone.assertAt(120, 216, 24);
      Phone.press('4');
      Phone.assertAt(120, 216, 0);
      assertEquals(Phone.BLOCK, Phone.pixel(4, 268));
      assertEquals(Phone.SKY, Phone.pixel(4, 244));
   }
}
