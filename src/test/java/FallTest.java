import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 7: a fall of five or more cells costs 3 health a cell; below 0 health the game is over.
public class FallTest
{

   static void fallOnto(int floor)
      throws Exception
   {
      Phone.world(floor, "");
      Phone.waitFor(() -> M.ply == floor - 48 && M.padenps == 0);
   }

   @Test
   public void longFallsHurtAndHealthBelowZeroEndsTheGame()
      throws Exception
   {
      Phone.newGame();
      Phone.flat("");
      int health = M.health;
      fallOnto(264 + 4 * 24);
      assertEquals(health, M.health);
      fallOnto(360 + 5 * 24);
      assertEquals(health - 15, M.health);
      fallOnto(480 + 40 * 24);
      assertEquals(health - 15 - 120, M.health);
      Phone.waitFor(() -> Phone.pixel(100, 100) == 0x000000);
      Phone.press('*', '0');
      assertEquals(5, M.blockselected);
      assertEquals(1, M.blockmode);
   }
}
