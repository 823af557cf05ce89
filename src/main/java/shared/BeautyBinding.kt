package shared

typealias BeautyBinding = widgets.BeautyBinding
