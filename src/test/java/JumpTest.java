import org.junit.Test;

// Job 6: '3' and '1' jump two cells up and one across when those cells are empty.
public class JumpTest
{

   @Test
   public void jumpsClimbOntoBlocksUnlessTheWayIsTaken()
      throws Exception
   {
      Game.newGame();
      Game.flat(Game.cell(96, 240, 5) + Game.cell(96, 216, 5) + Game.cell(120, 144, 5)
         + Game.cell(72, 168, 5) + Game.cell(48, 72, 5));
      Game.press('3');
      Game.assertAt(96, 168, 0);
      Game.press('3');
      Game.assertAt(96, 168, 0);
      Game.press('1');
      Game.assertAt(72, 120, 0);
      Game.press('1');
      Game.assertAt(72, 120, 0);
   }
}
