package text;

import java.util.Locale;

/** The letters an avatar shows for a name: the first letter of its first two words, upper case ("Ann Lee" gives "AL"). */
public final class AvatarTexts {
    private AvatarTexts() {
    }

    public static String avatarText(String name) {
        StringBuilder letters = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && letters.length() < 2) {
                letters.append(word.charAt(0));
            }
        }
        return letters.toString().toUpperCase(Locale.getDefault());
    }
}
