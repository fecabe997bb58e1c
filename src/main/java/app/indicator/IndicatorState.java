/*
 * Holds mutable indicator state: a text, a progress value and minimized and maximized flags;
 * toString reports the text and both flags, but not progress.
 */
package app.indicator;

public final class IndicatorState {
    public String indicatorText;

    public float progress;

    public boolean isMaximized;

    public boolean isMinimized;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("indicatorText: ");
        sb.append(this.indicatorText);
        sb.append(" ,isMin: ");
        sb.append(this.isMinimized);
        sb.append(" ,isMax: ");
        sb.append(this.isMaximized);
        return sb.toString();
    }
}
