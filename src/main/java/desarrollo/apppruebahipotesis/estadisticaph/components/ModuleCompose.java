/*
 * Puts the ToolbarContent composable on screen as this activity's content. If the content frame's
 * first child is already a ComposeHostView, that view is reused: its parent composition context is
 * cleared, its content is replaced, and onCreate returns. Otherwise a new host view gets the same
 * setup. The decor view is then given this activity for each of the three owner checks that finds
 * none, and only after that is the new view installed.
 */
package desarrollo.apppruebahipotesis.estadisticaph.components;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import activitycontent.ContentDefaults;

import app.anova.ComposableSingletons;

import app.dispatch.FragmentHostActivity;

import composables.ComposableContent;

import composeui.ComposeHostView;

import distribution.FDistributionMath;

import savedstate.SavedStateOwners;

import sequences.SequenceBuilders;
import sequences.SequenceOps;

public final class ModuleCompose extends FragmentHostActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposableContent toolbarContent = ComposableSingletons.ToolbarContent;
        ViewGroup.LayoutParams layoutParams = ContentDefaults.layoutParams;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // Any other child type, or an empty frame, gives null and takes the new-view path.
        ComposeHostView existingView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(toolbarContent);
            return;
        }
        ComposeHostView newView = new ComposeHostView(this);
        newView.setParentCompositionContext(null);
        newView.setContent(toolbarContent);
        // Registra los propietarios del árbol de vistas que aún falten
        View decorView = getWindow().getDecorView();
        if (w0_2.a(decorView) == null) {
            w0_2.b(decorView, this);
        }
        // The sequence generated from the decor view with x0_2.A is mapped through y0_2.A with
        // nulls dropped, and this activity is set only when no element remains.
        if (SequenceOps.firstOrNull(SequenceOps.mapNotNull(SequenceBuilders.generate(decorView, x0_2.A), y0_2.A)) == null) {
            FDistributionMath.setViewModelStoreOwner(decorView, this);
        }
        if (SavedStateOwners.find(decorView) == null) {
            SavedStateOwners.set(decorView, this);
        }
        setContentView(newView, ContentDefaults.layoutParams);
    }
}
