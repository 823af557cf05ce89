package menubinding

typealias BeautyBinding = widgets.BeautyBinding
