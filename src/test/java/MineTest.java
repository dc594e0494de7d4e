import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 9: '5' in selector mode on an occupied cell takes its block.
public class MineTest
{

   @Test
   public void miningEmptiesTheCellAndKeepsItsNeighbours()
      throws Exception
   {
      Game.newGame();
      Game.flat(Game.cell(96, 240, 2) + Game.cell(96, 216, 6) + Game.cell(96, 192, 7));
      Game.press('0', '5');
      assertEquals(0, M.blid(96, 216));
      assertEquals(1, M.playerhave[6]);
      assertEquals(Game.SKY, Game.pixel(100, 220));
      assertEquals(2, M.blid(96, 240));
      assertEquals(7, M.blid(96, 192));
      // a block just placed is the last entry in regstr
      Game.press('*', '5');
      assertEquals(6, M.blid(96, 216));
      Game.press('5');
      assertEquals(0, M.blid(96, 216));
      assertEquals(1, M.playerhave[6]);
   }
}
