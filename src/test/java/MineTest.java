import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 9: '5' in selector mode on an occupied cell takes its block.
public class MineTest
{

   @Test
   public void miningEmptiesTheCellAndKeepsItsNeighbours()
      throws Exception
   {
      Phone.newGame();
      Phone.flat(Phone.cell(96, 240, 2) + Phone.cell(96, 216, 6) + Phone.cell(96, 192, 7));
      Phone.press('0', '5');
      assertEquals(0, Game.blid(96, 216));
      assertEquals(1, Game.playerhave[6]);
      assertEquals(Phone.SKY, Phone.pixel(100, 220));
      assertEquals(2, Game.blid(96, 240));
      assertEquals(7, Game.blid(96, 192));
      // a block just placed is the last entry in regstr
      Phone.press('*', '5');
      assertEquals(6, Game.blid(96, 216));
      Phone.press('5');
      assertEquals(0, Game.blid(96, 216));
      assertEquals(1, Game.playerhave[6]);
   }
}
