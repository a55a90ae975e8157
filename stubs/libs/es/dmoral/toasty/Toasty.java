// Stand-in for Toasty (es.dmoral.toasty): the look of its toasts, set once through Config.
package es.dmoral.toasty;

public class Toasty {
    private static boolean tintIcon = true;
    private static int textSize = 16;
    private static boolean allowQueue = true;

    public static class Config {
        private boolean tintIcon = Toasty.tintIcon;
        private int textSize = Toasty.textSize;
        private boolean allowQueue = Toasty.allowQueue;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        /** Whether the icon takes the text colour. */
        public Config tintIcon(boolean tintIcon) {
            this.tintIcon = tintIcon;
            return this;
        }

        /** Text size in sp. */
        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        /** false: a new toast replaces the one showing instead of waiting for it. */
        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        /** Makes these settings the ones every toast uses from now on. */
        public void apply() {
            Toasty.tintIcon = tintIcon;
            Toasty.textSize = textSize;
            Toasty.allowQueue = allowQueue;
        }
    }
}
