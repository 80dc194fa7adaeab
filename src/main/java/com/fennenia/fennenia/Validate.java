package com.fennenia.fennenia;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers. The text checks allow only letters, digits, space, underscore and hyphen.
 */
public class Validate {

    /**
     * Validate the given input string.
     * <p>
     * This function checks if the input string is valid based on the following criteria:
     * - Allowed characters: letters (a-z, A-Z), digits (0-9), space, underscore (_), and hyphen (-).
     *
     * @param input The string to be validated.
     * @return A copy of the input string with invalid characters replaced by underscores (_).
     * - Returns an empty string if the input is null or empty.
     */
    public static String validateAndReplace(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }

        // The hyphen comes last in the class so it is a literal character, not a range.
        String regex = "[^a-zA-Z0-9 _-]";
        // Each disallowed character becomes "_", then any run of underscores collapses to one.
        // Input underscores collapse too: "a@#b" gives "a__b", then "a_b", and "x__y" gives "x_y".
        String temp = input.replaceAll(regex, "_");
        while (temp.contains("__")) {
            temp = temp.replace("__", "_");
        }
        return temp.replace("__","_");
    }

    /**
     * Validate the given input string.
     * <p>
     * This function checks if the input string is valid based on the following criteria:
     * - Allowed characters: letters (a-z, A-Z), digits (0-9), space, underscore (_), and hyphen (-).
     *
     * @param input The string to be validated.
     * If any invalid characters are found, the list of invalid characters along with the allowed characters is returned.
     */
    public static String validateAndReplay(String input) {
        // Always returns a message, never null. Callers must compare the text to tell valid input
        // from invalid input.
        if (input == null || input.isEmpty()) {
            return "Input is empty or null. Please provide valid input.";
        }

        String regex = "[^a-zA-Z0-9 _-]";
        StringBuilder errorMessage = new StringBuilder();

        for (char c : input.toCharArray()) {
            // Each character is tested as a one-character string against the whole pattern.
            // Repeats are listed every time: "a@@" gives "Invalid characters found: @ @ ".
            if (String.valueOf(c).matches(regex)) {
                if (errorMessage.length() == 0) {
                    errorMessage.append("Invalid characters found: ");
                }
                errorMessage.append(c).append(" ");
            }
        }
        if (errorMessage.length() == 0) {
            return "Input is valid. No invalid characters found.";
        } else {
            errorMessage.append("\nAllowed characters are: letters (a-z, A-Z), digits (0-9), space, underscore (_), and hyphen (-).");
            return errorMessage.toString();
        }
    }

    /**
     * Validate the given text string.
     * <p>
     * This function checks if the text string is valid based on the following criteria:
     * - Allowed characters: letters (a-z, A-Z), digits (0-9), space, underscore (_), and hyphen (-).
     *
     * @param input The text string to be validated.
     * @return true if the text is valid, false otherwise.
     */
    public static boolean isValidText(String input) {
        // Empty input is invalid here, while validateAndReplace returns "" for it.
        if(input == null || input.isEmpty()){
            return false;
        }

        String regex = "[^a-zA-Z0-9 _-]";
        for (char c : input.toCharArray()) {
            if (String.valueOf(c).matches(regex)) {
                return false;
            }
        }
        return true;
    }

    // Method to validate email format
    public static boolean isValidEmail(String email) {

        if(email == null || email.isEmpty()){
            return false;
        }

        // The local part is dot-separated runs with no leading, trailing or double dot. The last
        // domain label must be 2 to 7 letters.
        String emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$";

        Pattern pattern = Pattern.compile(emailRegex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        if(phoneNumber == null || phoneNumber.isEmpty()){
            return false;
        }
        // Remove any non-numeric characters like spaces, hyphens, etc.
        String cleanedPhoneNumber = phoneNumber.replaceAll("[^0-9]", "");
        // Check if the number has at least 10 digits
        return cleanedPhoneNumber.length() >= 10;
    }

    public static boolean isValidPrice(String price) {
        if(price == null || price.isEmpty()){
            return false;
        }
        // Regular expression for the price pattern
        String priceRegex = "^\\d+(\\.\\d{1,2})?$";
        Pattern pattern = Pattern.compile(priceRegex);
        Matcher matcher = pattern.matcher(price);
        return matcher.matches();
    }
}
