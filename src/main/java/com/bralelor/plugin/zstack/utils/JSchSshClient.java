/*
 * Opens a password-authenticated SSH session in the constructor and runs one remote command at a
 * time over an exec channel. Each run polls the command's standard output until the channel
 * closes, then appends the exit status. Both run methods disconnect the shared session in their
 * finally block, so an instance serves a single command. runCommand wraps failures in
 * PluginException, while runCommandWithExitStatus records them in the returned SshCommandResult.
 */
package com.bralelor.plugin.zstack.utils;

import com.bralelor.sdk.PluginException;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.UIKeyboardInteractive;
import com.jcraft.jsch.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class JSchSshClient {

    /**
     * Both timeouts are in milliseconds: 30 seconds for the session handshake and for opening each
     * exec channel.
     */
    private static final int DEFAULT_SESSION_TIMEOUT = 30000;
    private static final int DEFAULT_CHANNEL_TIMEOUT = 30000;
    /**
     * Number of bytes read from the command's output per read call.
     */
    private static final int DEFAULT_RESPONSE_BUFFER_SIZE = 1024;

    private static final String CHANNEL_TYPE = "exec";

    /**
     * Created and connected by the constructor; close and both run methods disconnect it.
     */
    private Session session;

    /**
     * Connects immediately, so a constructed client already has a live session; any failure,
     * including a rejected host key or bad password, is rethrown as PluginException carrying the
     * cause's message.
     */
    public JSchSshClient(String ip, int port, String username, String password) throws PluginException {
        try {
            JSch jsch = new JSch();
            // With StrictHostKeyChecking set to "yes", a host missing from this file or with a
            // changed key makes connect fail; promptYesNo returning false means no prompt can
            // accept it.
            jsch.setKnownHosts("~/.ssh/known_hosts");
            session = jsch.getSession(username, ip, port);
            // The password is given twice, directly on the session and through the UserInfo
            // callback below.
            session.setPassword(password);
            // username and password will be given via UserInfo interface.
            UserInfo ui = new MyUserInfo() {
                public String getPassword() {
                    return password;
                }

            };
            session.setUserInfo(ui);
            session.setConfig("StrictHostKeyChecking", "yes");
            session.connect(DEFAULT_SESSION_TIMEOUT);
        } catch (Exception e) {
            throw new PluginException("[JSchSshClient] JSchSshClient initialization error: init client failed, message:" + e.getMessage(), e);
        }
    }

    public void close() {
        session.disconnect();
    }

    /**
     * Returns the command's standard output followed directly by "exit-status: N"; standard error
     * goes to System.err and is not part of the result.
     */
    public String runCommand(String command) throws PluginException {
        Channel channel = null;
        try {
            channel = session.openChannel(CHANNEL_TYPE);
            ((ChannelExec) channel).setCommand(command);
            ((ChannelExec) channel).setErrStream(System.err);
            // The stream is taken before connect, as JSch expects, so output produced as soon as
            // the command starts is kept.
            InputStream in = channel.getInputStream();
            channel.connect(DEFAULT_CHANNEL_TIMEOUT);

            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buf = new byte[DEFAULT_RESPONSE_BUFFER_SIZE];
            // Drains whatever bytes are ready, then checks whether the channel has closed; if it
            // closed with bytes still pending it loops to drain them, otherwise it sleeps one
            // second, so a finished command can take up to a second to return.
            while (true) {
                while (in.available() > 0) {
                    int i = in.read(buf, 0, DEFAULT_RESPONSE_BUFFER_SIZE);
                    if (i < 0) {
                        break;
                    }
                    result.write(buf, 0, i);
                }
                if (channel.isClosed()) {
                    if (in.available() > 0) {
                        continue;
                    }
                    // No separator is added, so output "ok\n" with exit status 0 becomes
                    // "ok\nexit-status: 0"; getBytes and toString both use the platform default
                    // charset.
                    result.write(("exit-status: " + channel.getExitStatus()).getBytes());
                    System.out.println("Command exit status: " + channel.getExitStatus());
                    in.close();
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception ignore) {
                }
            }
            return result.toString();
        } catch (Exception e) {
            throw new PluginException(e);
        } finally {
            if (channel != null) {
                channel.disconnect();
            }
            // The session is closed after every command, which is why one instance runs only one
            // command.
            session.disconnect();
        }
    }

    /**
     * Same polling as runCommand, but it never throws: on success exitStatus and output are set
     * and exception stays null; on failure only exception is set.
     */
    public SshCommandResult runCommandWithExitStatus(String command) {
        Channel channel = null;

        SshCommandResult commandResult = new SshCommandResult();

        try {
            channel = session.openChannel(CHANNEL_TYPE);
            ((ChannelExec) channel).setCommand(command);
            ((ChannelExec) channel).setErrStream(System.err);
            InputStream in = channel.getInputStream();
            channel.connect(DEFAULT_CHANNEL_TIMEOUT);

            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buf = new byte[DEFAULT_RESPONSE_BUFFER_SIZE];
            while (true) {
                while (in.available() > 0) {
                    int i = in.read(buf, 0, DEFAULT_RESPONSE_BUFFER_SIZE);
                    if (i < 0) {
                        break;
                    }
                    result.write(buf, 0, i);
                }
                if (channel.isClosed()) {
                    if (in.available() > 0) {
                        continue;
                    }
                    result.write(("exit-status: " + channel.getExitStatus()).getBytes());
                    in.close();
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception ignore) {
                }
            }
            // The exit status is stored both here and as the "exit-status: N" suffix of the
            // output.
            commandResult.setExitStatus(channel.getExitStatus());
            commandResult.setOutput(result.toString());
        } catch (Exception e) {
            commandResult.setException(e);
        } finally {
            // The channel is disconnected only once it reports closed; the session is disconnected
            // in every case.
            if (channel != null && channel.isClosed()) {
                channel.disconnect();
            }
            session.disconnect();
        }
        return commandResult;
    }

    /**
     * Answers every interactive prompt with a refusal or null, so the connection never asks for
     * input; a subclass supplies only the password, as the constructor's anonymous subclass does.
     */
    public abstract static class MyUserInfo implements UserInfo, UIKeyboardInteractive {

        public abstract String getPassword();

        public boolean promptYesNo(String str) {
            return false;
        }

        public String getPassphrase() {
            return null;
        }

        public boolean promptPassphrase(String message) {
            return false;
        }

        public boolean promptPassword(String message) {
            return false;
        }

        public void showMessage(String message) {
        }

        public String[] promptKeyboardInteractive(String destination,
                                                  String name,
                                                  String instruction,
                                                  String[] prompt,
                                                  boolean[] echo) {
            // Returning null cancels keyboard-interactive authentication, leaving the password as
            // the means of logging in.
            return null;
        }
    }

    /**
     * Inner class whose setters are private, so only runCommandWithExitStatus fills it and callers
     * can only read it.
     */
    public class SshCommandResult {
        private Integer exitStatus;
        private String output;
        private Exception exception;

        public Integer getExitStatus() {
            return exitStatus;
        }

        private void setExitStatus(Integer exitStatus) {
            this.exitStatus = exitStatus;
        }

        public String getOutput() {
            return output;
        }

        private void setOutput(String output) {
            this.output = output;
        }

        public Exception getException() {
            return exception;
        }

        private void setException(Exception exception) {
            this.exception = exception;
        }
    }
}
