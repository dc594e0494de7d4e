import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 13: '9' jumps nine columns right and '7' jumps back, each drawing the screen from regstr.
public class PageJumpTest
{

   @Test
   public void nineAndSevenJumpAndRedraw()
      throws Exception
   {
      Phone.newGame();
      Phone.flat(Phone.cell(240, 168, 6) + Phone.cell(24, 144, 6));
      Phone.press('9');
      assertEquals(216, Game.offset);
      assertEquals(Phone.BLOCK, Phone.pixel(30, 170));
      assertEquals(Phone.SKY, Phone.pixel(30, 150));
      Phone.press('7');
      assertEquals(-24, Game.offset);
      assertEquals(Phone.BLOCK, Phone.pixel(54, 150));
      assertEquals(Phone.SKY, Phone.pixel(30, 170));
   }
}
