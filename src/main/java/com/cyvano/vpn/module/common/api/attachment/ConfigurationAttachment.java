/*
 * Keeps an ordered list of configuration rows keyed by their first space-separated word, so a row
 * whose option name matches an existing one, ignoring case, replaces it in place instead of being
 * appended. addConfiguration splits multi-line text on newlines and sends each row through putRow.
 * mergeFrom feeds another attachment's rendered text through the same path. Subclasses decide the
 * text form in render.
 */
package com.cyvano.vpn.module.common.api.attachment;

import java.util.LinkedList;
import java.util.List;

public abstract class ConfigurationAttachment {
    protected static final String CONFIGURATION_ROW_DELIMITER = "\n";
    protected static final String CONFIGURATION_OPTION_DELIMITER = " ";

    protected final List<String> rows = new LinkedList<String>();

    /**
     * Splits the given configuration by \n and puts each row, replacing an existing row with the same option name.
     */
    public void addConfiguration(String configuration) {
        String[] rows = configuration.split(CONFIGURATION_ROW_DELIMITER);
        for (String row : rows) {
            putRow(row);
        }
    }

    public void putRow(String row) {
        // Null or empty rows are skipped, so blank lines produced by splitting, such as a leading
        // newline, never enter the list.
        if (row == null || row.isEmpty()) {
            return;
        }

        String key = getOptionName(row);
        int index = indexOfOption(key);
        if (index != -1) {
            rows.set(index, row);
        } else {
            rows.add(row);
        }
    }

    public void addRow(String row) {
        putRow(row);
    }

    public int indexOfOption(String optionName) {
        for (int i = 0; i < rows.size(); i++) {
            String row = rows.get(i);
            String name = getOptionName(row);

            // So the optionName won't be case-sensitive
            if (name.equalsIgnoreCase(optionName)) {
                return i;
            }
        }

        return -1;
    }

    public String getOptionName(String row) {
        return row.split(CONFIGURATION_OPTION_DELIMITER)[0];
    }

    public List getRows() {
        return rows;
    }

    public void mergeFrom(final ConfigurationAttachment attachment) {
        addConfiguration(attachment.render());
    }

    public abstract String render();

}
