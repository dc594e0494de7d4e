import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 7: a fall of five or more cells costs 3 health a cell; below 0 health the game is over.
public class FallTest
{

   static void fallOnto(int floor)
      throws Exception
   {
      Phone.world(floor, "");
      Phone.waitFor(() -> Game.ply == floor - 48 && Game.padenps == 0);
   }

   @Test
   public void longFallsHurtAndHealthBelowZeroEndsTheGame()
      throws Exception
   {
      Phone.newGame();
      Phone.flat("");
      int health = Game.health;
      fallOnto(264 + 4 * 24);
      assertEquals(health, Game.health);
      fallOnto(360 + 5 * 24);
      assertEquals(health - 15, Game.health);
      fallOnto(480 + 40 * 24);
      assertEquals(health - 15 - 120, Game.health);
      Phone.waitFor(() -> Phone.pixel(100, 100) == 0x000000);
      Phone.press('*', '0');
      assertEquals(5, Game.blockselected);
      assertEquals(1, Game.blockmode);
   }
}
