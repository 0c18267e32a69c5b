/*
 * Runs the plugin through JavaPlugin.main with scripted input lines and checks the captured output
 * for expected messages in order, covering registration, login after a restart, password change
 * and password clearing.
 */
package com.cynetia.easypass;

import static org.junit.Assert.assertTrue;

import java.io.*;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class passwordsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	void check(String lines, String expected) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		JavaPlugin.main(new String[] {folder.getRoot().getPath()});
		// The (?s) flag lets .* span line breaks, so the expected fragments must appear in this
		// order anywhere in the output; an empty expected string matches any output.
		assertTrue(out.toString().matches("(?s).*" + expected + ".*"));
	}

	@Test
	public void register() throws Exception {
		check("al join\nal /register\nal /register al\nal move\nal /register pw\nal move\nal /register x", "your name.*can't move.*to: pw.*moved.*already registered");
	}

	@Test
	public void loginAfterRestart() throws Exception {
		// Each check starts a new plugin instance on the same temporary folder, so the next check
		// sees whatever this one left on disk.
		check("al /register pw", "");
		check("al join\nal join\nal move\nal /login\nal /login x\nal /login pw\nal move\nbo join\nbo /login x", "login!.*can't move.*Invalid.*logged in.*moved.*haven't created");
	}

	@Test
	public void newpass() throws Exception {
		check("al /register pw", "");
		check("al join\nal /newpass new\nal /login pw\nal /newpass\nal /newpass new", "login!.*login!.*logged in.*to: new");
		check("al join\nal /login new", "logged in");
	}

	@Test
	public void clearpass() throws Exception {
		check("al /register pw\nbo /register pw2", "");
		check("bo /clearpass\nal join\nal move\nbo join", "bo just cleared.*\\[al].*/register.*can't move.*\\[bo].*/register");
	}
}
