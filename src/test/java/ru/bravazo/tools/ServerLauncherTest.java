/*
 * Runs the shared launcher load-and-run check on the dedicated-server side.
 */
package ru.bravazo.tools;

import cpw.mods.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

public class ServerLauncherTest extends LauncherTestBase {
    @Test
    public void loadsOnDedicatedServer() throws Exception {
        loadsAndRuns(Side.SERVER);
    }
}
