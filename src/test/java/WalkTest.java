import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 5: '6' and '4' walk, or scroll the view near the edges; a block beside stops the player.
public class WalkTest
{

   static void assertAt(int plx, int offset)
   {
      assertEquals(plx, M.plx);
      assertEquals(offset, M.offset);
   }

   @Test
   public void walkingMovesOrScrollsUntilABlockStopsIt()
      throws Exception
   {
      Game.newGame();
      Game.flat(Game.cell(48, 240, 5) + Game.cell(192, 216, 5));
      Game.press('4');
      assertAt(72, 0);
      Game.press('6', '6', '6');
      assertAt(144, 0);
      Game.press('6');
      assertAt(144, 24);
      assertEquals(Game.BLOCK, Game.pixel(220, 268));
      assertEquals(Game.SKY, Game.pixel(220, 244));
      Game.press('6');
      assertAt(144, 24);
      Game.press('4');
      assertAt(120, 24);
      Game.press('4');
      assertAt(120, 0);
      assertEquals(Game.BLOCK, Game.pixel(4, 268));
      assertEquals(Game.SKY, Game.pixel(4, 244));
   }
}
