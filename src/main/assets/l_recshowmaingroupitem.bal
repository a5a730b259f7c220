{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": 100, "height": 34, "color": "#FFFFFFFF"},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": 5, "top": 2, "width": 90, "height": 30, "textSize": 13, "gravity": "center"}
]}
