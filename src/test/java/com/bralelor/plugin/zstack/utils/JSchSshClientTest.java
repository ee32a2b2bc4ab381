/*
 * Runs an Apache MINA SSH server on loopback that accepts one user and password and runs each exec
 * command through /bin/sh -c. It points the user.home system property at a temporary directory
 * whose .ssh/known_hosts lists the server's host key, so JSchSshClient's host-key check can pass.
 * The tests check command output and exit status, and check that a wrong password or an unlisted
 * host key makes the constructor throw PluginException. user.home is process-wide state, so it is
 * saved first and restored after all tests.
 */
package com.bralelor.plugin.zstack.utils;

import com.bralelor.sdk.PluginException;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JSchSshClientTest {
    private static SshServer sshd;
    private static String userHome;
    private static Path knownHome;

    @BeforeAll
    static void startSshServer() throws Exception {
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        // Port 0 lets the OS choose a free port; sshd.getPort() returns the real one once the
        // server has started.
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> "ops".equals(user) && "secret".equals(password));
        // Passing the command to sh -c lets the tests use shell syntax such as ";" and "exit 3".
        sshd.setCommandFactory((channel, command) -> new ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel));
        sshd.start();
        // The real home is kept so that @AfterAll can put it back.
        userHome = System.getProperty("user.home");
        knownHome = Files.createTempDirectory("ssh-home");
        // Renders the first host key's public half in the OpenSSH single-line form that
        // known_hosts expects.
        String hostKey = PublicKeyEntry.toString(sshd.getKeyPairProvider().loadKeys(null).iterator().next().getPublic());
        Files.createDirectory(knownHome.resolve(".ssh"));
        // known_hosts writes a non-default port as "[host]:port", so an entry without the brackets
        // would not match this server.
        Files.write(knownHome.resolve(".ssh/known_hosts"), Collections.singletonList("[127.0.0.1]:" + sshd.getPort() + " " + hostKey), StandardCharsets.UTF_8);
        System.setProperty("user.home", knownHome.toString());
    }

    @AfterAll
    static void stopSshServer() throws IOException {
        System.setProperty("user.home", userHome);
        sshd.stop();
    }

    @Test
    void commandsRunOverSshWithAPassword() throws PluginException {
        JSchSshClient.SshCommandResult result = new JSchSshClient("127.0.0.1", sshd.getPort(), "ops", "secret")
                .runCommandWithExitStatus("echo deployed; exit 3");
        // The output holds the command's text and then a trailing "exit-status: N" line, and
        // getExitStatus reports the same N.
        assertEquals(3, result.getExitStatus());
        assertTrue(result.getOutput().contains("deployed\n"), result.getOutput());
        assertTrue(result.getOutput().endsWith("exit-status: 3"), result.getOutput());

        String output = new JSchSshClient("127.0.0.1", sshd.getPort(), "ops", "secret").runCommand("echo hello");
        // runCommand also appends the status line, here "hello\nexit-status: 0".
        assertEquals("hello\nexit-status: 0", output);

        // The log-in happens in the constructor, so a wrong password fails there, before any
        // command is run.
        assertThrows(PluginException.class, () -> new JSchSshClient("127.0.0.1", sshd.getPort(), "ops", "wrong"));
    }

    @Test
    void aHostKeyThatIsNotKnownIsRefused() throws IOException {
        // A fresh empty directory has no .ssh/known_hosts, so the server's key is unknown. The
        // finally block restores knownHome, not the original home, so that other tests still find
        // the key.
        System.setProperty("user.home", Files.createTempDirectory("no-known-hosts").toString());
        try {
            assertThrows(PluginException.class, () -> new JSchSshClient("127.0.0.1", sshd.getPort(), "ops", "secret"));
        } finally {
            System.setProperty("user.home", knownHome.toString());
        }
    }
}
