/*
 * Checks that the mod loads and runs in a client-side launch.
 */
package ru.bravazo.tools;

import cpw.mods.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

public class ClientLauncherTest extends LauncherTestBase {
    @Test
    public void loadsOnClient() throws Exception {
        loadsAndRuns(Side.CLIENT);
    }
}
