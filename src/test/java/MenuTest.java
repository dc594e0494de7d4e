import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

// Jobs 1 and 2: the menu that the host shows at the start, and its marker.
public class MenuTest
{
   static final int PICTURE = 0xc8c8c8;

   @BeforeClass
   public static void start()
      throws Exception
   {
      Game.start();
   }

   @Test
   public void startShowsTheMenuWithTheMarkerUnderItem1()
      throws Exception
   {
      assertEquals(1, M.punkt);
      assertEquals(0x000000, Game.pixel(5, 87));
      assertEquals(PICTURE, Game.pixel(5, 142));
      assertEquals(PICTURE, Game.pixel(235, 87));
   }

   @Test
   public void eightMovesDownAndWrapsTwoMovesUpAndStopsAtItem1()
      throws Exception
   {
      int[] marks = {87, 142, 200, 254, 306};
      for(int item = 2; item <= 5; item++)
      {
         Game.press('8');
         assertEquals(item, M.punkt);
         assertEquals(0x000000, Game.pixel(5, marks[item - 1]));
         assertEquals(PICTURE, Game.pixel(5, marks[item - 2]));
      }
      Game.press('8');
      assertEquals(1, M.punkt);
      assertEquals(0x000000, Game.pixel(5, 87));
      Game.press('8', '8', '2');
      assertEquals(2, M.punkt);
      Game.press('2', '2');
      assertEquals(1, M.punkt);
      assertEquals(0x000000, Game.pixel(5, 87));
   }
}
