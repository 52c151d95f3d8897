/*
 * run picks a handler by the command word. Each handler checks its arguments, builds a License or
 * LicenseAdmin, prints the outcome and disposes of the object in a finally block. The small
 * parsing helpers throw IllegalArgumentException for bad arguments. run catches that,
 * IllegalStateException, IOException and any other RuntimeException, and prints one error line in
 * their place. Key commands always talk to localhost, and server commands talk to the host given.
 */
package com.torrerio;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The licence command line behind License.main: one command, its arguments after it. Licence
 * file commands go through License (file back end, then the HASP key), key commands through
 * LicenseAdmin's HASP runner, server commands through LicenseAdmin's licence server admin.
 * Results are printed to standard output; each answer with a code prints "code message".
 */
public class ConsoleRuner {

	static final String USAGE = "usage: License <command> [args]\n"
			+ "  connect <productCode> [licenseFile]     connect to a product\n"
			+ "  connectlic <licProductCode> [licenseFile] connect to a product of the licence file\n"
			+ "  verify <productCode> [licenseFile]      connect, then verify\n"
			+ "  features [licenseFile]                  product ids of the licence file\n"
			+ "  mac                                     this machine's MAC addresses\n"
			+ "  c2v | id | r2h <vendorCode> | update <v2cFile> | detach <feature> <scope> <vendorCode>\n"
			+ "                                          licence key (HASP) operations\n"
			+ "  sessions | keys <server> [port]         licence server queries\n"
			+ "  help                                    this text";

	static final int ADMIN_PORT = 1947;

	private ConsoleRuner() {
	}

	/**
	 * @param key  the command, trimmed and lower case ("" when none was given)
	 * @param args the whole command line: args[0] is the command again
	 */
	public static void run(String key, String[] args) {
		// Drops the command word. For "connect 7 a.lic" the values are [7, a.lic], so the product
		// code is values[0] and the licence file is values[1].
		String[] values = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[0];
		try {
			switch (key) {
			case "":
			case "help":
				System.out.println(USAGE);
				break;
			case "connect":
			case "connectlic":
			case "verify":
				connect(key, values);
				break;
			case "features":
				features(values);
				break;
			case "mac":
				for (String mac : License.getMacList()) {
					System.out.println(mac);
				}
				break;
			case "c2v":
			case "id":
			case "r2h":
			case "update":
			case "detach":
				key(key, values);
				break;
			case "sessions":
			case "keys":
				server(key, values);
				break;
			default:
				System.out.println("unknown command: " + key);
				System.out.println(USAGE);
				break;
			}
		} catch (IllegalStateException | IllegalArgumentException | IOException e) {
			// These narrower exceptions print only their message; the catch below prints the whole
			// exception, its type included, for anything else.
			System.out.println("error: " + e.getMessage());
		} catch (RuntimeException e) {
			// e.g. a licence file that is XML but lacks an element the back end reads
			System.out.println("error: " + e);
		}
	}

	private static int productCode(String[] values) {
		if (values.length < 1) {
			throw new IllegalArgumentException("missing product code");
		}
		try {
			// Trims first, so " 7" parses as 7; text that is not a number is reported with the
			// value exactly as given.
			return Integer.parseInt(values[0].trim());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("not a product code: " + values[0]);
		}
	}

	private static void useLicenseFile(String[] values, int index) {
		if (values.length > index) {
			// Set on the License class rather than on an instance, so the path stays in effect for
			// Licenses made later in the same run.
			License.setSpecifyLicenseFilePath(values[index]);
		}
	}

	private static void connect(String key, String[] values) {
		int code = productCode(values);
		useLicenseFile(values, 1);
		License license = new License();
		try {
			int result = key.equals("connectlic") ? license.connectLic(code) : license.connect(code);
			// verify runs only after a successful connect (result 0); otherwise the connect error
			// is the one printed.
			if (result == 0 && key.equals("verify")) {
				result = license.verify();
			}
			System.out.println(result + " " + License.getErrorMessage(result));
			LicenseFeatureInfo info = result == 0 ? license.getFeatureInfo() : null;
			if (info != null) {
				System.out.println("product: " + info.getID() + " " + info.getName());
				System.out.println("user: " + license.getUser() + ", company: " + license.getCompany());
			}
		} finally {
			// Both calls run even when connecting or printing throws.
			license.disconnect();
			license.dispose();
		}
	}

	private static void features(String[] values) {
		useLicenseFile(values, 0);
		License license = new License();
		try {
			List<Integer> ids = license.getAllFeatureID();
			// Prints the count and, when there are ids, the list too, for example "2 products: [7,
			// 9]".
			System.out.println(ids.size() + " products" + (ids.isEmpty() ? "" : ": " + ids));
		} finally {
			license.dispose();
		}
	}

	private static void key(String key, String[] values) throws IOException {
		// Key commands always use the local licence manager on port 1947, with an empty third
		// argument.
		LicenseAdmin admin = new LicenseAdmin("localhost", ADMIN_PORT, "");
		String[] result;
		try {
			switch (key) {
			case "c2v":
				result = admin.getC2V();
				break;
			case "id":
				result = admin.getID();
				break;
			case "r2h":
				result = admin.getR2h(arg(values, 0, "vendor code"));
				break;
			case "update":
				String file = arg(values, 0, "update file");
				// The update file is read whole and decoded as UTF-8 before it is passed on.
				result = admin.update(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
				break;
			default:
				// Reached only for detach: values[0] is the product, values[1] the scope and
				// values[2] the vendor code.
				result = admin.detach(productCode(values), arg(values, 1, "scope"), arg(values, 2, "vendor code"));
				break;
			}
		} finally {
			admin.dispose();
		}
		// Printed after dispose. When a step throws, nothing is printed here and run reports the
		// error instead.
		System.out.println(String.join(" ", result));
	}

	private static void server(String key, String[] values) {
		String server = arg(values, 0, "server");
		int port = ADMIN_PORT;
		// The port is optional and defaults to 1947.
		if (values.length > 1) {
			try {
				port = Integer.parseInt(values[1].trim());
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("not a port: " + values[1]);
			}
		}
		LicenseAdmin admin = new LicenseAdmin(server, port, "");
		try {
			// sessions asks with empty user and computer filters.
			List<?> list = key.equals("sessions") ? admin.getSessionInfo("", "") : admin.getKeyInfo();
			// A null list means the call failed; an empty error text is shown as the
			// missing-interface message.
			if (list == null) {
				String error = admin.getLastApiError();
				System.out.println("error: " + (error.isEmpty() ? "no licence server interface" : error));
			} else {
				System.out.println(list.size() + " " + key);
				for (Object item : list) {
					System.out.println(item);
				}
			}
		} finally {
			admin.dispose();
		}
	}

	private static String arg(String[] values, int index, String name) {
		// Blank values count as missing, but a value that passes is returned untrimmed.
		if (values.length <= index || values[index].trim().isEmpty()) {
			throw new IllegalArgumentException("missing " + name);
		}
		return values[index];
	}
}
