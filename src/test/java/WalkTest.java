import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 5: '6' and '4' walk, or scroll the view near the edges; a block beside stops the player.
public class WalkTest
{

   @Test
   public void walkingMovesOrScrollsUntilABlockStopsIt()
      throws Exception
   {
      Game.newGame();
      Game.flat(Game.cell(48, 240, 5) + Game.cell(192, 216, 5));
      Game.press('4');
      Game.assertAt(72, 216, 0);
      Game.press('6', '6', '6');
      Game.assertAt(144, 216, 0);
      Game.press('6');
      Game.assertAt(144, 216, 24);
      assertEquals(Game.BLOCK, Game.pixel(220, 268));
      assertEquals(Game.SKY, Game.pixel(220, 244));
      Game.press('6');
      Game.assertAt(144, 216, 24);
      Game.press('4');
      Game.assertAt(120, 216, 24);
      Game.press('4');
      Game.assertAt(120, 216, 0);
      assertEquals(Game.BLOCK, Game.pixel(4, 268));
      assertEquals(Game.SKY, Game.pixel(4, 244));
   }
}
