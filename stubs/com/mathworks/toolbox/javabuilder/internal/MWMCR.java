/* Stand-in for the MATLAB Runtime's Java layer (see README.md). */
package com.mathworks.toolbox.javabuilder.internal;

import com.google.gson.Gson;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A runtime instance of one component: it runs the MATLAB functions of the component's archive
 * on GNU Octave ({@code octave-cli} on the PATH), passing inputs and outputs as JSON.
 */
public class MWMCR {
    private static final Gson GSON = new Gson();

    /** The folder the archive is unpacked into; null once disposed. */
    private File fFolder;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    /** Unpacks the archive of the options' CTF source into a folder named by the component id. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        File folder = new File(options.getExtractLocation().getPath(), componentId);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /** Calls the function with lhs.size() outputs and sets them into lhs. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fFolder == null) {
            throw new MWException("The component instance has been disposed");
        }
        int nargout = lhs.size();
        StringBuilder outputs = new StringBuilder();
        StringBuilder shows = new StringBuilder();
        for (int i = 1; i <= nargout; i++) {
            outputs.append(i == 1 ? "[" : ",").append("o").append(i).append(i == nargout ? "]=" : "");
            shows.append("disp(jsonencode(o").append(i).append("));");
        }
        StringBuilder inputs = new StringBuilder();
        for (Object input : rhs) {
            inputs.append(inputs.length() == 0 ? "" : ",")
                  .append("jsondecode(").append(quote(GSON.toJson(input))).append(")");
        }
        List<String> lines = run("addpath(" + quote(fFolder.getPath()) + ");" + outputs
                                 + signature.getName() + "(" + inputs + ");" + shows);
        int first = lines.size() - nargout;
        for (String line : lines.subList(0, first)) {
            System.out.println(line);
        }
        for (int i = 0; i < nargout; i++) {
            lhs.set(i, GSON.fromJson(lines.get(first + i), Object.class));
        }
    }

    /** Calls the function with the arguments as char values and no outputs. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(new ArrayList<Object>(), Arrays.asList((Object[]) args), signature);
    }

    public void dispose() {
        fFolder = null;
    }

    private static String quote(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    /** Runs the code on octave-cli and returns the lines it printed. */
    private static List<String> run(String code) throws MWException {
        try {
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history",
                                                "--eval", code).start();
            List<String> lines = readLines(octave.getInputStream());
            String errors = String.join("\n", readLines(octave.getErrorStream()));
            if (octave.waitFor() != 0) {
                throw new MWException(errors);
            }
            return lines;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    private static List<String> readLines(InputStream in) {
        return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
            .collect(Collectors.toList());
    }
}
