package com.google.android.gms.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Random;
import org.junit.Test;

/**
 * Tests the mixing step as a caller runs it: through BlockCallback, on a shared CipherState.
 */
public final class RoundStepTest {

  /**
   * Mixes known words once and checks them against values computed from RoundStep's lines outside
   * Java, and that neither block is touched.
   */
  @Test
  public void mixLeavesItsResultsInTheState() throws Exception {
    CipherState state = new CipherState();
    for (int i = 0; i < 160; i++) {
      CipherState.class.getDeclaredField("slice" + i).setInt(state, i * 0x9E3779B9);
    }
    byte[] input = {1, 2, 3};
    byte[] output = new byte[3];
    BlockCallback step = new RoundStep(state);
    step.mix(input, output);
    assertEquals(0xeeffd9fe, state.slice0);
    assertEquals(0x15f7ff54, state.slice30);
    assertEquals(0x00400803, state.slice44);
    assertEquals(0x4cbccf8f, state.slice115);
    assertEquals(0xca409900, state.slice157);
    assertEquals(0x70f38843, state.slice158);
    // mix never writes slice2, so it keeps 2 * 0x9E3779B9.
    assertEquals(0x3c6ef372, state.slice2);
    assertArrayEquals(new byte[] {1, 2, 3}, input);
    assertArrayEquals(new byte[3], output);
  }

  /**
   * Checks that every bit lane runs the same circuit on its own: a lane mixed alone, spread over
   * whole words, gives the bits that lane held when all lanes were mixed together.
   */
  @Test
  public void eachBitLaneIsMixedOnItsOwn() throws Exception {
    Random random = new Random(42);
    int[] start = new int[160];
    CipherState all = new CipherState();
    for (int i = 0; i < 160; i++) {
      start[i] = random.nextInt();
      CipherState.class.getDeclaredField("slice" + i).setInt(all, start[i]);
    }
    new RoundStep(all).mix(null, null);
    for (int k : new int[] {0, 17, 31}) {
      CipherState lane = new CipherState();
      for (int i = 0; i < 160; i++) {
        CipherState.class.getDeclaredField("slice" + i).setInt(lane, -((start[i] >>> k) & 1));
      }
      new RoundStep(lane).mix(null, null);
      for (int i = 0; i < 160; i++) {
        int mixed = CipherState.class.getDeclaredField("slice" + i).getInt(all);
        int alone = CipherState.class.getDeclaredField("slice" + i).getInt(lane);
        assertEquals("lane " + k + ", slice" + i, -((mixed >>> k) & 1), alone);
      }
    }
  }
}
