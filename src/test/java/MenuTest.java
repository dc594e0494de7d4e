/*
 * Checks the start menu that the host shows: Game.punkt holds the chosen item, the pixel at x 5
 * beside it is black, and the other marker positions show PICTURE. Both tests share the one FW
 * started before them, and the second test ends back on item 1, so either order passes.
 */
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
      Phone.start();
   }

   @Test
   public void startShowsTheMenuWithTheMarkerUnderItem1()
      throws Exception
   {
      assertEquals(1, Game.punkt);
      assertEquals(0x000000, Phone.pixel(5, 87));
      assertEquals(PICTURE, Phone.pixel(5, 142));
      assertEquals(PICTURE, Phone.pixel(235, 87));
   }

   @Test
   public void eightMovesDownAndWrapsTwoMovesUpAndStopsAtItem1()
      throws Exception
   {
      // The y of the marker pixel for items 1 to 5.
      int[] marks = {87, 142, 200, 254, 306};
      for(int item = 2; item <= 5; item++)
      {
         Phone.press('8');
         assertEquals(item, Game.punkt);
         assertEquals(0x000000, Phone.pixel(5, marks[item - 1]));
         assertEquals(PICTURE, Phone.pixel(5, marks[item - 2]));
      }
      Phone.press('8');
      assertEquals(1, Game.punkt);
      assertEquals(0x000000, Phone.pixel(5, 87));
      // Two '8' presses reach item 3 and '2' returns to item 2; the second '2' below then finds
      // item 1 and leaves it there.
      Phone.press('8', '8', '2');
      assertEquals(2, Game.punkt);
      Phone.press('2', '2');
      assertEquals(1, Game.punkt);
      assertEquals(0x000000, Phone.pixel(5, 87));
   }
}
