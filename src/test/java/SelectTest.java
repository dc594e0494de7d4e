/*
 * Seven '*' presses from a new game cycle blockselected through 6, 11, 12, 2, 3, 4 and back to 5.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 11: '*' cycles the selected block.
public class SelectTest
{

   @Test
   public void starCyclesTheBlocks()
      throws Exception
   {
      Phone.newGame();
      for(int id : new int[] {6, 11, 12, 2, 3, 4, 5})
      {
         Phone.press('*');
         assertEquals(id, Game.blockselected);
      }
   }
}
