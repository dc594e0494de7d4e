import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 13: '9' jumps nine columns right and '7' jumps back, each drawing the screen from regstr.
public class PageJumpTest
{

   @Test
   public void nineAndSevenJumpAndRedraw()
      throws Exception
   {
      Game.newGame();
      Game.flat(Game.cell(240, 168, 6) + Game.cell(24, 144, 6));
      Game.press('9');
      assertEquals(216, M.offset);
      assertEquals(Game.BLOCK, Game.pixel(30, 170));
      assertEquals(Game.SKY, Game.pixel(30, 150));
      Game.press('7');
      assertEquals(-24, M.offset);
      assertEquals(Game.BLOCK, Game.pixel(54, 150));
      assertEquals(Game.SKY, Game.pixel(30, 170));
   }
}
